package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import com.bumptech.glide.load.Key;

/**
 * 基于文件的缓存接口。
 */
public interface DiskCache {

    /**
     * 接收要写入缓存的文件。
     */
    interface FileAcceptor {
        boolean accept(@NonNull File file);
    }

    /**
     * 用于创建 {@link DiskCache} 的工厂。
     */
    interface Builder {
        /**
         * 创建一个磁盘缓存，或者返回{@code null}，如果磁盘缓存不能创建。
         */
        @Nullable
        DiskCache build();
    }

    /**
     * 将指定键的数据写入缓存。
     *
     * @param key    缓存项的键.
     * @param writer 接收要写入的文件.
     */
    void write(Key key, FileAcceptor writer);

    /**
     * 返回键的缓存文件，如果存在。
     *
     * @param key 缓存项的键.
     */
    @Nullable
    File getFile(Key key);
}

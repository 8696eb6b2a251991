#!/usr/bin/env bash
# Run by exec-maven-plugin (phase generate-sources) from the project folder:
#   bash src/build/aapt.sh <target dir> <android-all jar>
# Before it, maven-dependency-plugin copied every AAR (all scopes, transitive) to <target>/aar/*.aar.
#  1. each AAR is unzipped to <target>/aar/<name>/ and its classes.jar and libs/*.jar into <target>/classes
#     (so kotlinc, javac and surefire all see the AAR classes);
#  2. its res/ is patched for aapt 1 (AARs are built with aapt2);
#  3. Debian's aapt compiles src/main/res + every AAR's res/ into <target>/resources.ap_ and R.java for the
#     app package and for every AAR whose R.txt is not empty; javac compiles R into <target>/classes;
#     the manifest given to aapt is src/main/AndroidManifest.xml merged with the AARs' ones (MergeManifests.java).
set -euo pipefail
T="$1"; ANDROID_ALL="$2"
FW=/usr/share/android-framework-res/framework-res.apk   # API 29
unz() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$(realpath "$1")"); fi; }

# framework-res.apk stops at API 29: give aapt the android: attrs and colors added since (android:lStar used by
# androidx.core >= 1.7, @android:color/system_* used by material >= 1.5) with their real ids from android-all's android.R
X="$T/framework-ext"; rm -rf "$X"; mkdir -p "$X/res/values"
echo '<manifest package="android"/>' > "$X/AndroidManifest.xml"
{ echo '<resources>'
  for t in attr color; do javap -constants -cp "$ANDROID_ALL" "android.R\$$t" | sed -n -E "s/.* int ([A-Za-z0-9_]+) = ([0-9]+);/$t \1 \2/p"; done |
    awk 'NR==FNR { have[$1" "$2]; next } !(($1" "$2) in have) {
           printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, $3
           if ($1 == "attr") printf "<attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n", $2
           else printf "<color name=\"%s\">#00000000</color>\n", $2 }' \
      <(aapt dump resources "$FW" | sed -n -E 's/^ *spec resource 0x[0-9a-f]+ android:(attr|color)\/([^:]+):.*/\1 \2/p') -
  echo '</resources>'; } > "$X/res/values/values.xml"
aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/framework-ext.apk"

# the app's library module (co.solvaza.library) and the Connect SDK stand-in read the app's resources through their own R
res=(-S src/main/res); pkgs=(co.solvaza.library com.connectsdk)
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d"; unz "$aar" "$d"
  if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" "$T/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" "$T/classes"; fi; done   # jars under libs/ (emoji2)
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt 1 rejects: <id name=".."/>, a format on an android: attribute, a dimen that is a
    # fraction (30%), forward references "@id/x" to ids declared later with "@+id/x", and <macro> (material >= 1.8)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id (name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    if grep -rqs '<macro ' "$d/res"; then
      sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#p' "$d"/res/values*/*.xml > "$d/macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" -e '/<macro name=/d' {} +
    fi
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"); fi
done

# merge the AARs' activities/services/receivers/meta-data/permissions (of the providers only androidx.startup's) into the app manifest:
# aapt puts it into resources.ap_, where Robolectric reads it (e.g. Firebase finds its ComponentRegistrars there)
M="$T/merged-manifest/AndroidManifest.xml"; mkdir -p "${M%/*}"
java "$(dirname "$0")/MergeManifests.java" "$M" src/main/AndroidManifest.xml "$T"/aar/*/AndroidManifest.xml

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -I "$FW" -I "$X/framework-ext.apk" \
  -M "$M" "${res[@]}" -A src/main/assets \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" 2> >(grep -v '^ResourceType W' >&2)
# compile R here (Kotlin and javac then read R as classes instead of parsing ~50 MB of R.java)
javac -nowarn --release 17 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)

#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the library AARs on the class path,
# prepares their res/ for Debian's aapt, links the app's and the libraries' resources into one
# resource package, writes the R classes and tells Robolectric where the package is.
#   build/res.sh TARGET_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
T="$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=free.video.downloader.statussaver
AAR="$T/aar"                  # the AARs, as maven-dependency-plugin copied them
LIB="$T/aar-unpacked"         # one folder a library
RES="$T/aar-res"              # the libraries' res/, prepared for aapt
GEN="$T/generated-sources/r"
CLS="$T/aar-classes"           # the libraries' classes, copied into the output folder on every build
mkdir -p "$LIB" "$RES" "$GEN" "$CLS" "$T/classes" "$T/test-classes/com/android/tools"

extra=()
resdirs=()
for a in "$AAR"/*.aar; do
  [ -e "$a" ] || continue
  name=$(basename "$a" .aar)
  d="$LIB/$name"
  if [ ! -f "$CLS/.$name.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    # classes.jar (and any jar under libs/) goes on the class path through the output folder (below)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$CLS"
    done
    touch "$CLS/.$name.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra+=("$pkg")
    r="$RES/$name"
    if [ ! -f "$r.done" ]; then
      rm -rf "$r"; mkdir -p "$r"
      for f in "$d/res"/*; do
        b=$(basename "$f")
        # aapt 10 knows the framework of API 29: leave out folders for API 30 and later
        v=$(echo "$b" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
        if [ -n "$v" ] && [ "$v" -ge 30 ]; then continue; fi
        cp -r "$f" "$r/"
      done
      perl build/prepare-res.pl "$r"
      touch "$r.done"
    fi
    resdirs+=(-S "$r")
  fi
done

cp -a "$CLS/." "$T/classes/"

# the app's own resources come first, so that they win over a library's of the same name
# com.appcrates.newshub: the push SDK's news-hub rows read their ids from that package's R
pkgs=$(printf '%s\n' "${extra[@]}" com.appcrates.newshub | sort -u | grep -vx "$PKG" | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_" ${pkgs:+--extra-packages "$pkgs"}

# androidx.core reads android:lStar (API 31), which the API 29 framework lacks and prepare-res.pl drops: its R index
# is given the index of the library's own lStar attribute of the same styleable.
find "$GEN" -name R.java -exec perl -pi -e \
  's/^(\s*public static final int ColorStateListItem_)lStar = (\d+);/$1lStar = $2;\n$1android_lStar = $2;/' {} +

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=$PKG
EOF

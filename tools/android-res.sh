#!/usr/bin/env bash
# Android step of the Maven build, run by exec-maven-plugin in generate-sources:
#
#   android-res.sh BASEDIR BUILD_DIR
#
# Input : BUILD_DIR/aar/aars.txt  written by `dependency:list` (includeTypes=aar), lines
#                                 group:artifact:aar:version:scope:/abs/path/to/file.aar
#         BASEDIR/src/main/AndroidManifest.xml, BASEDIR/src/main/res, BASEDIR/src/main/assets (optional)
# Output: BUILD_DIR/classes/                 classes.jar + libs/*.jar of compile/runtime AARs
#         BUILD_DIR/test-classes/            the same for test-scope AARs (androidx.test:monitor ...)
#         BUILD_DIR/generated-sources/aapt/  R.java of the app and of every library package
#         BUILD_DIR/aapt/resources.ap_       resources.arsc + compiled res + manifest (aapt1)
#         BUILD_DIR/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
mkdir -p "$2"; BUILD=$(cd "$2" && pwd)

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
LIST=$BUILD/aar/aars.txt
LIST_DONE=$BUILD/aar/aars.extracted
EXPLODED=$BUILD/aar/exploded
GEN=$BUILD/generated-sources/aapt
APK=$BUILD/aapt/resources.ap_
TESTRES=$BUILD/generated-test-resources/robolectric/com/android/tools
SELF=${BASH_SOURCE[0]}

# --- 0. tools: Debian's aapt (aapt1, Android 10), framework-res.apk, unzip ------------------------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ] || ! command -v unzip >/dev/null 2>&1; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1 && [ -z "${ANDROID_RES_NO_APT:-}" ]; then
    echo "[android-res] installing aapt android-framework-res unzip with apt-get"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null
    apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip >/dev/null
  else
    echo "[android-res] ERROR: needs aapt, unzip and $FRAMEWORK_RES. Install them with:" >&2
    echo "  apt-get update && apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

mkdir -p "$EXPLODED" "$BUILD/classes" "$BUILD/test-classes" "$(dirname "$APK")" "$TESTRES"

# --- 1. explode the AARs ----------------------------------------------------------------------------
# dependency:list order = Maven's resolution order (direct dependencies first): that is the
# overlay priority for aapt (-S given first wins).
mapfile -t ENTRIES < <(sed -n 's/^ *\([^ :]*:[^ :]*:aar:[^ ]*\).*/\1/p' "$LIST")
LIB_RES=(); LIB_PKGS=(); MAIN_JARS=(); TEST_JARS=()
for e in "${ENTRIES[@]}"; do
  IFS=: read -r g a _type v scope path <<<"$e"
  out=$EXPLODED/$g.$a-$v
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -qo "$path" -d "$out"
    if [ -d "$out/res" ]; then
      # aapt2 accepts these, aapt1 does not:
      #  values: <id name="x"/>                      -> <item type="id" name="x"/>
      #  values: <attr format=".." name="android:x"> -> <attr name="android:x">  (framework attrs keep their format)
      find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      #  other xml: "@id/x" used before its "@+id/x"  -> "@+id/x"
      find "$out/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$out/.done"
  fi
  jars=("$out/classes.jar"); for j in "$out"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
  if [ "$scope" = test ]; then
    TEST_JARS+=("${jars[@]}")
  else
    MAIN_JARS+=("${jars[@]}")
    [ -d "$out/res" ] && LIB_RES+=(-S "$out/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -f "$out/R.txt" ] && LIB_PKGS+=("$pkg=$out/R.txt")
  fi
done

# --- 2. AAR classes onto Maven's class paths ---------------------------------------------------------
# target/classes is on the javac, kotlinc and surefire class paths; target/test-classes on the test ones.
# When the AAR set changes, both are wiped (the compilers then rebuild everything anyway).
if ! cmp -s "$LIST" "$LIST_DONE"; then
  echo "[android-res] AAR set changed: extracting classes of ${#ENTRIES[@]} AARs"
  rm -rf "$BUILD/classes" "$BUILD/test-classes" "$BUILD/maven-status"
  mkdir -p "$BUILD/classes" "$BUILD/test-classes"
  for j in "${MAIN_JARS[@]}"; do unzip -qo "$j" -d "$BUILD/classes" -x 'META-INF/MANIFEST.MF'; done
  for j in "${TEST_JARS[@]}"; do unzip -qo "$j" -d "$BUILD/test-classes" -x 'META-INF/MANIFEST.MF'; done
  rm -f "$APK"
  cp "$LIST" "$LIST_DONE"
fi

# --- 3. aapt1: the app's R.java + R.txt and the resources .apk -----------------------------------
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
ASSETS=(); [ -d "$APP_ASSETS" ] && ASSETS=(-A "$APP_ASSETS")
if [ ! -f "$APK" ] || [ ! -d "$GEN" ] || \
   [ -n "$(find "$MANIFEST" "$APP_RES" "${ASSETS[@]:1}" "$SELF" -newer "$APK" -print -quit)" ]; then
  echo "[android-res] aapt package: $APP_PKG + $(( ${#LIB_RES[@]} / 2 )) library res/ folders"
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay \
    -M "$MANIFEST" \
    -S "$APP_RES" "${LIB_RES[@]}" \
    "${ASSETS[@]}" \
    -I "$FRAMEWORK_RES" \
    -J "$GEN" \
    --output-text-symbols "$(dirname "$APK")" \
    -F "$APK.tmp"
  mv "$APK.tmp" "$APK"

  # One R class per library package, as Gradle makes them: the library's own symbols (its R.txt),
  # with the values the app got (the app's R.txt). (aapt1's --extra-packages would copy the whole
  # app R into every package instead: 61 x 2.3 MB of source here, 15 s of javac.)
  APP_RTXT=$(dirname "$APK")/R.txt
  [ ${#LIB_PKGS[@]} -gt 0 ] && printf '%s\n' "${LIB_PKGS[@]}" |
  awk -F= -v app="$APP_PKG" '$1 != app { files[$1] = files[$1] " " $2 }
                             END { for (p in files) print p "\t" files[p] }' |
  while IFS=$'\t' read -r pkg files; do   # package <TAB> R.txt files of the AARs with that package
    dir=$GEN/${pkg//.//}; mkdir -p "$dir"
    # shellcheck disable=SC2086
    cat $files | awk '{ print $2 " " $3 }' | sort -u |
    awk -v pkg="$pkg" -v apptxt="$APP_RTXT" '
      BEGIN { while ((getline l < apptxt) > 0) { split(l, f, " "); key = f[2] " " f[3]; val[key] = l } }
      { key = $1 " " $2; if (!(key in val)) { missing++; next }
        n = split(val[key], f, " "); t = f[2]
        if (!(t in seen)) { seen[t] = 1; types[++nt] = t }
        body[t] = body[t] decl(val[key]) "\n" }
      function decl(l,   f, n, v, i) {
        n = split(l, f, " ")
        if (f[1] == "int[]") { v = ""; for (i = 5; i < n; i++) v = v f[i] " "; return "    public static final int[] " f[3] " = { " v "};" }
        return "    public static final int " f[3] " = " f[4] ";"
      }
      END {
        print "package " pkg ";\n\n/* generated by tools/android-res.sh from R.txt */\npublic final class R {"
        for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
        print "}"
        if (missing) printf "[android-res] %s: %d symbols of its R.txt are not in the app (left out)\n", pkg, missing > "/dev/stderr"
      }' > "$dir/R.java"
  done
else
  echo "[android-res] resources up to date"
fi

# --- 4. Robolectric reads /com/android/tools/test_config.properties from the test class path ------
# (4.18.1 reads exactly: android_merged_manifest, android_resource_apk, android_custom_package)
props="android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG"
if [ "$(cat "$TESTRES/test_config.properties" 2>/dev/null)" != "$props" ]; then
  printf '%s\n' "$props" > "$TESTRES/test_config.properties"
fi

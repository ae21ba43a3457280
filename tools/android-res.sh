#!/bin/bash
# Called by maven-antrun-plugin in generate-sources (basedir = project dir).
# 1) unzips every AAR copied by maven-dependency-plugin (target/aars/{main,test}/*.aar)
#    and extracts its classes.jar (+ libs/*.jar) into target/classes or target/test-classes,
#    which Maven always puts on the compile/test class path;
# 2) compiles app res + all AAR res with aapt v1 into target/app-resources.ap_ and
#    R.java for the app package and every library package;
# 3) writes com/android/tools/test_config.properties for Robolectric (binary resources);
#    Robolectric 4.18.1 (DefaultManifestFactory) reads only android_merged_manifest,
#    android_resource_apk and android_custom_package (assets travel inside the apk via aapt -A).
set -euo pipefail
T=${T:-target}
# 0) stage the main sources: src/main/java + stubs/main/java, less the pom's app.excludes
SRC=$T/src-staged; rm -rf $SRC; mkdir -p $SRC; cp -r src/main/java/. $SRC/
[ -d stubs/main/java ] && cp -r stubs/main/java/. $SRC/
( cd $SRC && for f in ${APP_EXCLUDES:-}; do rm -rf -- "$f"; done )
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
FW=${ANDROID_FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x

# support-library AARs (material-dialogs 0.9.6.0 and its materialprogressbar) -> androidx, like android.enableJetifier
if ls $T/aars/jetify-in/*.aar >/dev/null 2>&1; then
  java -cp "$T/jetifier-lib/*" tools/Jetify.java $T/aars/jetify-in $T/aars/main
fi


# aapt v1 has no "navigation" resource type: stage the app res with res/navigation*/ moved to
# res/xml*/ and @navigation/ references rewritten to @xml/; R.navigation is re-added to R.java below.
STAGE=$T/res-staged; rm -rf $STAGE; cp -r src/main/res $STAGE
NAV_NAMES=()
for d in $STAGE/navigation*; do
  [ -d "$d" ] || continue
  q=${d#$STAGE/navigation}; mkdir -p $STAGE/xml$q
  for f in "$d"/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" $STAGE/xml$q/; done
  rmdir "$d"
done
{ grep -rl '@navigation/' $STAGE || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# forward references (@id/x used before @+id/x) are fine for aapt2, not for aapt v1
find $STAGE -name '*.xml' -not -path '*/values*' | xargs -r sed -i 's#"@id/#"@+id/#g'
RES_ARGS=(-S $STAGE)
PKGS=(); LIB_RES=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue   # test-only AARs (androidx.test:monitor)
    name=$(basename "$aar" .aar); x=$T/aar-x/$name
    if [ ! -d "$x" ] || [ "$aar" -nt "$x" ]; then rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"; fi
    # keep META-INF: *.kotlin_module files are needed by kotlinc to see top-level functions
    for j in "$x/classes.jar" "$x"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    [ $scope = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then LIB_RES+=("$x/res"); fi
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  done
done
# AAR res dirs are written for aapt2: rewrite <id>, <macro>, duplicate styleable attrs for aapt v1
mapfile -t SAN < <(python3 tools/aapt1_sanitize.py $T/aar-res "${LIB_RES[@]}")
for r in "${SAN[@]}"; do RES_ARGS+=(-S "$r"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/app-resources.ap_ > $T/aapt.log 2>&1 || { grep -v '^ResourceType W' $T/aapt.log >&2; echo "aapt failed" >&2; exit 1; }

# add R.navigation.<name> (same ids as R.xml.<name>) to every generated R.java
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  NAMES=$(printf '%s\n' "${NAV_NAMES[@]}" | sort -u | paste -sd' ' -)
  find $T/generated-sources/r -name R.java | while read -r r; do
    python3 - "$r" $NAMES <<'PY'
import re, sys
path, names = sys.argv[1], sys.argv[2:]
src = open(path).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S).group(1)
fields = [m for m in re.findall(r'(public static (?:final )?int (\w+)=0x[0-9a-f]+;)', xml) if m[1] in names]
cls = "    public static final class navigation {\n" + "".join("        " + f[0] + "\n" for f in fields) + "    }\n"
i = src.rindex('}')
open(path, 'w').write(src[:i] + cls + src[i:])
PY
  done
fi

# BuildConfig (no Gradle): the members the code reads
mkdir -p $T/generated-sources/r/${APP_PKG//.//}
cat > $T/generated-sources/r/${APP_PKG//.//}/BuildConfig.java <<JAVA
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String AMPLITUDE_API_KEY = "${AMPLITUDE_API_KEY:-}";
}
JAVA

B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/app-resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
echo "android-res: $(ls $T/aars/main/*.aar | wc -l) AARs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"

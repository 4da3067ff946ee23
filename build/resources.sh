#!/usr/bin/env bash
# Runs in generate-sources: puts every AAR's classes on the class path (target/classes), compiles the app's
# resources with each AAR's through Debian's aapt, writes R for the app and each library package, and tells
# Robolectric where the manifest and the resource package are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1
app=com.welnevia.app.tzzyzsbd
aars=$target/aars
rdir=$target/generated-sources/r
mkdir -p "$target/classes" "$rdir" "$target/test-classes/com/android/tools"
tools=$(ls "$target"/tools/*.jar | tr '\n' :)
res=()
packages=()
for a in $(tr ':' ' ' < "$target/aar-paths.txt"); do
    d=$aars/$(basename "$a" .aar)
    if [ ! -f "$d/.fixed" ]; then
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
        if [ -d "$d/res" ]; then
            # aapt2-only syntax that aapt v1 rejects, rewritten in the unpacked copy
            find "$d/res" -path '*values*' -name '*.xml' -exec perl -pi -e \
                's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s/\s+format="[^"]*"//g if /<attr[^>]*name="android:/' {} +
            find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
        jar=$d/classes.jar
        if [[ "$d" == *scwang90* ]] || [[ "$d" == *refresh-* ]]; then
            java -cp "$tools" "$base/build/Jetify.java" "$jar" "$d/jetified.jar"
            jar=$d/jetified.jar
        fi
        for j in "$jar" "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$target/classes"; fi
        done
        touch "$d/.fixed"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$app" ] && packages+=("$p")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
    $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") -J "$rdir" --output-text-symbols "$target" -F "$target/app.ap_"
r=$rdir/${app//.//}/R.java
sed -i 's/public static final class/public static class/' "$r"
# the code inlines R's ids: when they change, every source compiles again
if ! cmp -s "$r" "$target/R.java.last"; then
    find "$base/src/main/java" "$base/stubs" -name '*.java' -exec touch {} +
    cp "$r" "$target/R.java.last"
fi
kinds=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$r")
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
    mkdir -p "$rdir/${p//.//}"
    {
        echo "package $p;"
        echo "public final class R {"
        for k in $kinds; do echo "    public static class $k extends $app.R.$k {}"; done
        echo "}"
    } > "$rdir/${p//.//}/R.java"
done
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=$app
PROPS

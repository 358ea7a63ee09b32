#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (main ones in target/classes, test-only ones in target/test-classes), rewrites the
# resource forms that Debian's aapt v1 rejects in the build's copies, and compiles src/main/res
# with every AAR's res/ into target/resources.apk and R.java for the app and each library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res=()
pkgs=()
for aar in "$T"/aar/main/*.aar; do
    d="$T/aar/x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$T/classes"
    for jar in "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes"
    done
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
    [ -d "$d/res" ] || continue
    # framework-res is API 29: leave out what is meant for API 30 and newer
    rm -rf "$d"/res/*-v3[0-9]*
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
        s#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g;
        s#(<attr name="android:[^"]*") format="[^"]*"#$1#g;
        s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#push @f, $1; qq{<item type="fraction" name="$1">$2</item>}#ge;
        for my $n (@f) { s#\@dimen/$n(?![\w.])#\@fraction/$n#g }
    ' {} +
    case "$d" in
        */com.google.android.material.material-*) find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + ;;
    esac
    res+=(-S "$d/res")
done

for aar in "$T"/aar/test/*.aar; do
    [ -e "$T/aar/main/$(basename "$aar")" ] && continue
    d="$T/aar/x/test-$(basename "$aar" .aar)"
    unzip -q -o "$aar" classes.jar -d "$d"
    unzip -qq -o "$d/classes.jar" -d "$T/test-classes"
done

# the jars' manifests and service lists are not the app's
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" \
    -F "$T/resources.apk"

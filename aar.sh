#!/bin/sh
# Run by Maven (exec-maven-plugin): unpacks each AAR in target/aar, puts its classes in
# target/classes, and makes R for the app and for every AAR with resources, with Debian's aapt.
mkdir -p target/classes
cd target/aar
packages=""
res=""
for aar in *.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir" && (cd "$dir" && jar xf "../$aar")
    if [ -f "$dir/classes.jar" ]; then (cd ../classes && jar xf "../aar/$dir/classes.jar"); fi
    if [ -s "$dir/R.txt" ]; then packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"; fi
    if [ -d "$dir/res" ]; then res="$res -S target/aar/$dir/res"; fi
done
cd ../..
mkdir -p target/generated-sources/r
exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/app.ap_ --extra-packages "${packages#:}"

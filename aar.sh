#!/bin/sh
# Run by the pom: unpacks the AARs that copy-dependencies put in target/aar, puts their classes
# into target/classes, and links src/main/res with their res into R and target/resources.ap_.
set -e
cd target
rm -rf aar/*/
res= pkgs=
for f in aar/*.aar; do
	d=${f%.aar}
	unzip -qo "$f" -d "$d"
	unzip -qo "$d/classes.jar" -d classes
	if [ -d "$d/res" ]; then
		# aapt 1 knows no <id name="x"/> shorthand.
		find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
		res="$res -S $d/res"
	fi
	pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
	--extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_

set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  mkdir -p $d/res
  S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J . -F app.apk \
  --custom-package mobile.en.com.educationalnetworksmobile --extra-packages ${P#:}
javac -d classes $(find -name R.java)
javac -d test-classes ../stubs/StoreStub.java
cd ..
mvn test -Dmaven.compiler.source=8 -Dmaven.compiler.target=8 "$@"

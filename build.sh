#!/bin/bash -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'target/libs/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
T=target
for a in $T/libs/*.aar; do unzip -qo $a -d ${a%.aar}; done
for r in src/main/res $C/res $T/libs/*/res; do aapt2 compile --dir $r -o $T/$((n++)).zip; done
aapt2 link -o $T/app.apk -I $T/libs/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  -A src/main/assets -A $C/assets --auto-add-overlay --java $T/gen --custom-package com.getcapacitor.android \
  --extra-packages $(grep -ho 'package="[^"]*' $T/libs/*/AndroidManifest.xml | cut -c10- | paste -sd:) $T/*.zip
CP=$(echo $T/classes src/test/resources $T/libs/*.jar $T/libs/*/classes.jar | tr ' ' :)
javac -d $T/classes -cp $CP $(find src $C/java $T/gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.zalsatix.app.MainActivityTest

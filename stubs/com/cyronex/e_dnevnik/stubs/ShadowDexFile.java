/*
 * Stand-in for a part of the device: a Robolectric shadow of dalvik.system.DexFile. Sugar ORM
 * creates its tables for the classes that DexFile lists from the app's APK; under Robolectric
 * there is no dex, so entries() lists the compiled classes found on the class path, each once.
 */
package com.cyronex.e_dnevnik.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import dalvik.system.DexFile;

@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Ignores fileName, unlike DexFile, which opens that file and throws IOException if it can't
     * be read.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                Path root = file.toPath();
                try (Stream<Path> paths = Files.walk(root)) {
                    paths.forEach(path -> addClass(names, root.relativize(path).toString()));
                }
            } else if (file.isFile()) {
                try (ZipFile zip = new ZipFile(file)) {
                    for (ZipEntry zipEntry : Collections.list(zip.entries())) {
                        addClass(names, zipEntry.getName());
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void addClass(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length())
                    .replace(File.separatorChar, '.').replace('/', '.'));
        }
    }
}

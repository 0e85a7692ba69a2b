/*
 * Part of the ARouter stand-in (com.alibaba:arouter-api finds its routes in generated classes by
 * scanning dex files, which a JVM has not). This table is built from the @Route annotations
 * themselves: @Route has CLASS retention, so the class files on the class path are read and the
 * annotation's path is taken from their RuntimeInvisibleAnnotations attribute, in the class folder or jar
 * that holds the app's classes.
 */
package com.alibaba.android.arouter.core;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class RouteTable {
    private static final String ROUTE_DESC = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final byte[] ROUTE_BYTES = ROUTE_DESC.getBytes(StandardCharsets.UTF_8);

    /** path to class name */
    private final Map<String, String> routes = new HashMap<>();

    public RouteTable(ClassLoader loader) {
        // The set from roots holds at most the one folder or jar that contains this class, so only
        // routes compiled into that same place are found; ARouter instead reads its generated
        // route classes from every dex file of the installed app, so a @Route class kept in
        // another jar or class folder on this class path has no entry here.
        for (String root : roots(loader)) {
            try {
                if (root.endsWith(".jar")) {
                    scanJar(new File(root));
                } else {
                    scanDir(new File(root));
                }
            } catch (IOException e) {
                throw new IllegalStateException("ARouter::cannot scan " + root, e);
            }
        }
    }

    public String classNameOf(String path) {
        return routes.get(path);
    }

    public List<String> classNames() {
        return new ArrayList<>(routes.values());
    }

    /** The class folder or jar that holds the app's classes (and this one): the app's own "dex". */
    private static Set<String> roots(ClassLoader loader) {
        Set<String> roots = new LinkedHashSet<>();
        String name = RouteTable.class.getName().replace('.', '/') + ".class";
        try {
            URL self = loader.getResource(name);
            if (self != null && "jar".equals(self.getProtocol())) {
                roots.add(((JarURLConnection) self.openConnection()).getJarFile().getName());
            } else if (self != null && "file".equals(self.getProtocol())) {
                String path = new File(URI.create(self.toString())).getPath();
                roots.add(path.substring(0, path.length() - name.length()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("ARouter::cannot list the class path", e);
        }
        return roots;
    }

    private void scanDir(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDir(file);
            } else if (file.getName().endsWith(".class")) {
                read(Files.readAllBytes(file.toPath()));
            }
        }
    }

    private void scanJar(File jar) throws IOException {
        try (JarFile jarFile = new JarFile(jar)) {
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.getName().endsWith(".class")) {
                    try (InputStream in = jarFile.getInputStream(entry)) {
                        read(in.readAllBytes());
                    }
                }
            }
        }
    }

    private void read(byte[] bytes) throws IOException {
        if (!contains(bytes, ROUTE_BYTES)) {
            return;
        }
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        in.readInt();
        in.readUnsignedShort();
        in.readUnsignedShort();
        int count = in.readUnsignedShort();
        Object[] pool = new Object[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1:
                    pool[i] = in.readUTF();
                    break;
                case 7:
                case 8:
                case 16:
                case 19:
                case 20:
                    pool[i] = in.readUnsignedShort();
                    break;
                case 15:
                    in.skipBytes(3);
                    break;
                case 3:
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 17:
                case 18:
                    in.skipBytes(4);
                    break;
                case 5:
                case 6:
                    in.skipBytes(8);
                    i++;
                    break;
                default:
                    throw new IOException("bad constant pool tag " + tag);
            }
        }
        in.readUnsignedShort();
        String className = ((String) pool[(Integer) pool[in.readUnsignedShort()]]).replace('/', '.');
        in.readUnsignedShort();
        in.skipBytes(2 * in.readUnsignedShort());
        for (int member = 0; member < 2; member++) {
            int members = in.readUnsignedShort();
            for (int m = 0; m < members; m++) {
                in.skipBytes(6);
                skipAttributes(in);
            }
        }
        int attributes = in.readUnsignedShort();
        for (int a = 0; a < attributes; a++) {
            String name = (String) pool[in.readUnsignedShort()];
            int length = in.readInt();
            if (!name.startsWith("Runtime") || !name.endsWith("Annotations") || name.contains("Parameter")
                    || name.contains("Type")) {
                in.skipBytes(length);
                continue;
            }
            int annotations = in.readUnsignedShort();
            for (int n = 0; n < annotations; n++) {
                String path = readAnnotation(in, pool);
                if (path != null) {
                    routes.put(path, className);
                }
            }
        }
    }

    /** Reads one annotation; returns its path when it is @Route. */
    private static String readAnnotation(DataInputStream in, Object[] pool) throws IOException {
        boolean route = ROUTE_DESC.equals(pool[in.readUnsignedShort()]);
        String path = null;
        int pairs = in.readUnsignedShort();
        for (int p = 0; p < pairs; p++) {
            String name = (String) pool[in.readUnsignedShort()];
            String value = readElement(in, pool);
            if (route && "path".equals(name)) {
                path = value;
            }
        }
        return path;
    }

    private static String readElement(DataInputStream in, Object[] pool) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            case 's':
                return (String) pool[in.readUnsignedShort()];
            case 'e':
                in.skipBytes(4);
                return null;
            case '@':
                readAnnotation(in, pool);
                return null;
            case '[':
                int values = in.readUnsignedShort();
                for (int v = 0; v < values; v++) {
                    readElement(in, pool);
                }
                return null;
            default:
                in.skipBytes(2);
                return null;
        }
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int attributes = in.readUnsignedShort();
        for (int a = 0; a < attributes; a++) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }

    private static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0, last = haystack.length - needle.length; i <= last; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}

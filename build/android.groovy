// Android build steps that Maven lacks, run at `initialize`:
// 1. unpacks each AAR dependency under target/aars and puts its jars on the class path;
// 2. copies the compile set (src/main/java and stubs/src, less the paths in build/excluded.txt)
//    to target/compile-src/main, and adds stubs/server (the game-server stand-in) as test sources;
// 3. runs Debian's aapt to make R for the app and every AAR package, and the resource package
//    that Robolectric reads through com/android/tools/test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

def unzip = { File zip, File dir ->
    def zf = new java.util.zip.ZipFile(zip)
    zf.entries().each { e ->
        def out = new File(dir, e.name)
        if (e.directory) { out.mkdirs(); return }
        out.parentFile.mkdirs()
        out.withOutputStream { os -> os << zf.getInputStream(e) }
    }
    zf.close()
}

// 1. AARs
def aarRes = []
def aarPackages = []
def artifacts = new LinkedHashSet()
project.artifacts.each { a ->
    if (a.type != 'aar') { artifacts << a; return }
    def dir = new File(target, "aars/${a.groupId}/${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        unzip(a.file, dir)
        // aapt v1 rejects <id name="x"/>, a format on a re-declared android: attr and an @id/ used
        // before its @+id/
        if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def mended = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                .replaceAll(/(<attr name="android:[^"]+") format="[^"]+"/, '$1')
                .replaceAll(/<attr format="[^"]+" (name="android:[^"]+")/, '<attr $1')
                .replaceAll(/"@id\//, '"@+id/')
            if (mended != text) f.setText(mended, 'UTF-8')
        }
    }
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    if (new File(dir, 'libs').isDirectory()) new File(dir, 'libs').eachFileMatch(~/.*\.jar/) { jars << it }
    jars.eachWithIndex { jar, i ->
        def j = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar',
            i == 0 ? null : "lib${i}", jarHandler)
        j.file = jar
        j.dependencyTrail = a.dependencyTrail
        artifacts << j
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) aarRes << res
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
    if (pkg.find()) aarPackages << pkg.group(1)
}
project.resolvedArtifacts = artifacts

// 2. The compile set
def excluded = new HashSet()
def list = new File(base, 'build/excluded.txt')
if (list.exists()) list.eachLine { line ->
    def path = line.replaceAll(/#.*/, '').trim()
    if (path) excluded << path
}
def out = new File(target, 'compile-src/main')
out.deleteDir()
['src/main/java', 'stubs/src'].each { root ->
    def rootDir = new File(base, root)
    if (!rootDir.isDirectory()) return
    rootDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = rootDir.toPath().relativize(f.toPath()).toString()
        if (excluded.contains("${root}/${rel}".toString())) return
        def copy = new File(out, rel)
        copy.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), copy.toPath())
    }
}

project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

// 3. aapt
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-S', new File(base, 'src/main/res').path]
aarRes.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
def apk = new File(target, 'resources.ap_')
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', out.path,
        '--extra-packages', (aarPackages + ['pch.apps.libraries.ui', 'pch.apps.libraries.slotcommons']).unique().join(':'),
        '-F', apk.path]
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def log = proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + log)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_custom_package=pch.apps.pchslots
"""

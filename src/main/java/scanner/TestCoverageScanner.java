/*
 * Scans a production source tree and a test source tree and reports, by static text matching,
 * which production classes have a dedicated test file or are referenced from test code. analyze
 * first indexes every kept production file by fully qualified name and by simple name; only then
 * does it parse each test file into a TestFileInfo and match it against both indexes, mutating the
 * counters and flags of the shared ProductionClassInfo records. buildResult folds those records
 * into totals, per-package stats and sorted lists, and writeReport renders them as a timestamped
 * text file.
 */
package scanner;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Analisa um projeto Java comparando classes de produção com testes.
 *
 * Saídas principais:
 * - classes de produção com teste dedicado
 * - classes de produção usadas em testes
 * - classes sem evidência de teste
 *
 * Heurística de matching:
 * 1) match por FQCN explícito no conteúdo do teste
 * 2) match por nome simples, resolvendo via package + imports + wildcard import
 * 3) teste dedicado pelo sufixo do nome do teste, por exemplo:
 *    - ProdutoPrintingResourceIT -> ProdutoPrintingResource
 *
 * Limitações:
 * - continua sendo um scanner estático e heurístico
 * - não substitui JaCoCo / cobertura real de execução
 */
public class TestCoverageScanner {

    /**
     * Default suffixes for skipping production classes: a simple name ending with any entry is
     * dropped and counted as discarded, so "ProdutoDAO" never reaches the index. The match is
     * case-sensitive, which is why both "DAO" and "Dao" are listed.
     */
    private static final List<String> IGNORAR_SUFIXOS_PADRAO = Arrays.asList(
            "BO",
            "DAO",
            "Dao",
            "Controller",
            "DTO",
            "VO",
            "Entity",
            "Model",
            "Record",
            "Config",
            "Configuration",
            "ModelView",
            "Tarefa"
    );

    /**
     * Suffixes stripped from a test class name to guess the class it tests; the first one that
     * matches is removed once, so "ProdutoPrintingResourceIT" yields "ProdutoPrintingResource".
     * Matching is case-sensitive.
     */
    private static final List<String> SUFIXOS_TESTE = Arrays.asList(
            "TestCase",
            "Tests",
            "Test",
            "IT"
    );

    /**
     * Captures the declared package name from the first line, in multiline mode, that starts with
     * a package statement.
     */
    private static final Pattern PACKAGE_PATTERN =
            Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;");
    /**
     * Group 1 is the optional static keyword and group 2 the imported name including any trailing
     * ".*", so static imports such as "a.b.C.m" also land in the import sets.
     */
    private static final Pattern IMPORT_PATTERN =
            Pattern.compile("(?m)^\\s*import\\s+(static\\s+)?([\\w.*]+)\\s*;");
    /**
     * Finds every capitalized identifier as a candidate simple type name; constants and unrelated
     * words also match but are ignored unless they appear in the simple-name index.
     */
    private static final Pattern TYPE_TOKEN_PATTERN =
            Pattern.compile("\\b[A-Z][A-Za-z0-9_]*\\b");
    /**
     * Optional name filter shared by every call to analyze: when empty nothing is filtered,
     * otherwise only classes whose simple name contains some entry, ignoring case, are kept.
     */
    private static List<String> filtrarApenasClasses = new ArrayList<>();


    /**
     * Resolves the source folders from the arguments, falling back to the standard src/main/java
     * and src/test/java layout under the project root, then analyzes and writes the report into a
     * fixed output directory.
     */
    public static void main(String[] args) throws Exception {

        System.out.println("========================================");
        System.out.println("Iniciando análise...");
        System.out.println("========================================");

        Config config = Config.fromArgs(args);

        // The root is detected even when both folders were given explicitly, so detection can
        // still throw if no ancestor holds a source folder.
        File root = config.projectRoot != null ? config.projectRoot : detectProjectRoot();
        File mainJava = config.mainJava != null ? config.mainJava : new File(root, "src/main/java");
        File testJava = config.testJava != null ? config.testJava : new File(root, "src/test/java");

        String stnDirOut = "C:\\temp" ;
        File outputDir = new File(stnDirOut);
        // The return value of mkdirs is not checked here; the existence check below is what turns
        // a missing directory into an IOException.
        outputDir.mkdirs();

        AnalysisResult result = analyze(mainJava, testJava, config);
        File outDir = new File(stnDirOut);

        if (!outDir.exists() && !outDir.mkdirs()) {
            throw new IOException("Não foi possível criar o diretório de saída: " + outDir.getAbsolutePath());
        }

        // Second-resolution timestamp, so two runs within the same second produce the same file
        // name and the second run overwrites the first.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
        File outFile = new File(outDir, "TestCoverageScanner_" + timestamp + ".txt");

        writeReport(outFile.toPath(), root, mainJava, testJava, result, config);
        System.out.println("Relatório gerado em: " + outFile.getAbsolutePath());
    }

    /**
     * Builds the production index, then matches each test file against it; the order matters
     * because dedicated-test and usage resolution both need the complete index.
     */
    public static AnalysisResult analyze(File mainJava, File testJava, Config config) throws IOException {
        Map<String, ProductionClassInfo> productionByFqcn = new LinkedHashMap<String, ProductionClassInfo>();
        Map<String, List<ProductionClassInfo>> productionBySimpleName = new HashMap<String, List<ProductionClassInfo>>();

        List<File> mainFiles = new ArrayList<File>();
        collectJavaFiles(mainJava, mainFiles);
        int discarded = 0;
        for (File file : mainFiles) {
            // The simple name comes from the file name, so each file stands for one class named
            // after it and nested or extra top-level classes are not indexed.
            String simpleName = stripJavaExtension(file.getName());
            // The suffix filter runs before the name filter, and a class rejected by either one
            // adds to the same discarded count.
            if (shouldIgnore(simpleName, config.ignoredSuffixes)) {
                discarded++;
                continue;
            }
            /*
             * Quando há filtros, mantém apenas as classes
             * cujo nome contém algum deles
             */
            if (filtrarApenasClasses.size() > 0) {
                boolean encontrado=false;
                for (String filtro:filtrarApenasClasses) {
                    if (simpleName.toLowerCase().contains(filtro.toLowerCase())){
                        encontrado=true;
                        break;
                    }
                }
                if (!encontrado) {
                    discarded++;
                    continue;
                }
            }
            // Reads the file for its package declaration and, when there is none, derives it from
            // the folders, e.g. mainJava/com/x/Foo.java gives "com.x".
            String packageName = getDeclaredPackage(file);
            if (packageName.isEmpty()) {
                packageName = getPackageNameByPath(mainJava, file);
            }
            ProductionClassInfo info = new ProductionClassInfo(packageName, simpleName, file);
            // Two files with the same fully qualified name leave only the later one in this map,
            // while the simple-name list keeps both entries.
            productionByFqcn.put(info.getFqcn(), info);
            addToListMap(productionBySimpleName, simpleName, info);
        }

        List<File> testFiles = new ArrayList<File>();
        collectJavaFiles(testJava, testFiles);
        // Each test file is read and parsed once; its dedicated-test match and its usage counts
        // are both taken from the same TestFileInfo.
        for (File testFile : testFiles) {
            TestFileInfo testInfo = parseTestFile(testJava, testFile);
            registerDedicatedTest(productionByFqcn, productionBySimpleName, testInfo);
            registerUsages(productionByFqcn, productionBySimpleName, testInfo);
        }

        return buildResult(productionByFqcn, discarded, config.packageLevel);
    }

    /**
     * Makes a single pass over the production records, so withAnyEvidence plus withoutEvidence
     * always equals total, while a class can count in both withDedicatedTest and usedInTests.
     */
    private static AnalysisResult buildResult(
            Map<String, ProductionClassInfo> productionByFqcn,
            int discarded,
            int packageLevel
    ) {
        AnalysisResult result = new AnalysisResult();
        result.discarded = discarded;

        for (ProductionClassInfo info : productionByFqcn.values()) {
            result.total++;
            if (info.hasDedicatedTest) {
                result.withDedicatedTest++;
            }
            if (info.usageCount > 0) {
                result.usedInTests++;
            }
            if (info.hasEvidenceOfTest()) {
                result.withAnyEvidence++;
            } else {
                result.withoutEvidence++;
            }

            // The shortened package is both the per-package key and the package stored on
            // ClassInfo, so with level 3 "com.empresa.app.service.FooService" is listed as
            // "com.empresa.app.FooService".
            String normalizedPackage = normalizePackage(info.packageName, packageLevel);
            PackageStats packageStats = result.packageStats.get(normalizedPackage);
            if (packageStats == null) {
                packageStats = new PackageStats();
                packageStats.name = normalizedPackage;
                result.packageStats.put(normalizedPackage, packageStats);
            }
            packageStats.add(info.hasEvidenceOfTest(), info.hasDedicatedTest, info.usageCount > 0);

            ClassInfo classInfo = ClassInfo.from(info, normalizedPackage);
            result.allClasses.add(classInfo);
            if (info.hasDedicatedTest) {
                result.classesWithDedicatedTest.add(classInfo);
            }
            if (info.usageCount > 0) {
                result.classesUsedInTests.add(classInfo);
            }
            if (!info.hasEvidenceOfTest()) {
                result.classesWithoutEvidence.add(classInfo);
            }
        }

        sortResultLists(result);
        return result;
    }

    /**
     * Sorts the shown lists by descending usage, breaking ties by package then class name; the
     * no-evidence list all has usage zero, so it is sorted by package and name only.
     */
    private static void sortResultLists(AnalysisResult result) {
        Comparator<ClassInfo> byUsageDesc = Comparator
                .comparingInt(ClassInfo::getUsage).reversed()
                .thenComparing(ClassInfo::getPackageName)
                .thenComparing(ClassInfo::getClassName);

        Comparator<ClassInfo> byPackageAndName = Comparator
                .comparing(ClassInfo::getPackageName)
                .thenComparing(ClassInfo::getClassName);

        Comparator<PackageStats> packageComparator = Comparator
                .comparingInt((PackageStats p) -> p.withoutEvidence).reversed()
                .thenComparingInt(p -> p.total).reversed()
                .thenComparing(p -> p.name);

        Collections.sort(result.allClasses, byUsageDesc);
        Collections.sort(result.classesWithDedicatedTest, byUsageDesc);
        Collections.sort(result.classesUsedInTests, byUsageDesc);
        Collections.sort(result.classesWithoutEvidence, byPackageAndName);

        List<PackageStats> ordered = new ArrayList<PackageStats>(result.packageStats.values());

        Collections.sort(ordered, packageComparator);
        result.orderedPackageStats = ordered;
    }

    /**
     * Marks at most one production class as having a dedicated test; test names without a known
     * suffix, such as "FooSpec", or equal to a bare suffix such as "Test" are skipped.
     */
    private static void registerDedicatedTest(
            Map<String, ProductionClassInfo> productionByFqcn,
            Map<String, List<ProductionClassInfo>> productionBySimpleName,
            TestFileInfo testInfo
    ) {
        String baseName = extractTestedClassBaseName(testInfo.simpleName);
        if (baseName == null || baseName.isEmpty()) {
            return;
        }

        ProductionClassInfo resolved = resolveDedicatedTarget(productionByFqcn, productionBySimpleName, testInfo, baseName);
        if (resolved != null) {
            // The file set collapses repeats of the same path, but FooTest and FooIT are two paths
            // and give a count of 2.
            resolved.hasDedicatedTest = true;
            resolved.dedicatedTestFiles.add(testInfo.relativePath);
        }
    }

    /**
     * Counts references in two phases: first explicit fully qualified names, then capitalized
     * tokens resolved through package and imports. Package and import lines, comments and string
     * literals were already removed, so an import alone never counts as a use.
     */
    private static void registerUsages(
            Map<String, ProductionClassInfo> productionByFqcn,
            Map<String, List<ProductionClassInfo>> productionBySimpleName,
            TestFileInfo testInfo
    ) {
        String contentForTokenScan = testInfo.scanContent;

        // Each occurrence adds one, so "new com.x.Foo()" adds 1 to com.x.Foo, and replacing the
        // name with a space keeps the token phase from counting its trailing "Foo" a second time.
        for (Map.Entry<String, ProductionClassInfo> entry : productionByFqcn.entrySet()) {
            String fqcn = entry.getKey();
            int explicitFqcnCount = countOccurrences(contentForTokenScan, fqcn);
            if (explicitFqcnCount > 0) {
                ProductionClassInfo info = entry.getValue();
                info.usageCount += explicitFqcnCount;
                info.testFilesUsingClass.add(testInfo.relativePath);
                contentForTokenScan = contentForTokenScan.replace(fqcn, " ");
            }
        }

        Matcher matcher = TYPE_TOKEN_PATTERN.matcher(contentForTokenScan);
        // Every token occurrence counts, so "Foo foo = new Foo();" adds 2 to Foo's usage while the
        // test file is recorded only once in its set.
        while (matcher.find()) {
            String token = matcher.group();
            List<ProductionClassInfo> candidates = productionBySimpleName.get(token);
            if (candidates == null || candidates.isEmpty()) {
                continue;
            }

            // Tokens whose simple name maps to several classes that cannot be narrowed to exactly
            // one are skipped and not counted.
            ProductionClassInfo resolved = resolveClassReference(candidates, testInfo);
            if (resolved == null) {
                continue;
            }

            resolved.usageCount++;
            resolved.testFilesUsingClass.add(testInfo.relativePath);
        }
    }

    /**
     * Tries three steps in order: same package as the test, then an explicit import of the base
     * name, then the simple-name index. For test com.x.FooTest the first lookup is com.x.Foo.
     */
    private static ProductionClassInfo resolveDedicatedTarget(
            Map<String, ProductionClassInfo> productionByFqcn,
            Map<String, List<ProductionClassInfo>> productionBySimpleName,
            TestFileInfo testInfo,
            String baseName
    ) {
        // 1) mesmo pacote
        String samePackageCandidate = buildFqcn(testInfo.packageName, baseName);
        ProductionClassInfo bySamePackage = productionByFqcn.get(samePackageCandidate);
        if (bySamePackage != null) {
            return bySamePackage;
        }

        // 2) import explícito do nome testado
        String imported = findImportedFqcnForSimpleName(testInfo, baseName);
        // An imported name may point outside the index, such as a filtered or external class, in
        // which case the lookup falls through to the simple-name step.
        if (imported != null) {
            ProductionClassInfo byImport = productionByFqcn.get(imported);
            if (byImport != null) {
                return byImport;
            }
        }

        // 3) fallback controlado por nome simples e contexto de imports/pacote
        List<ProductionClassInfo> candidates = productionBySimpleName.get(baseName);
        if (candidates == null || candidates.isEmpty()) {
            return null;
        }
        // A unique simple name wins regardless of the test's package or imports.
        if (candidates.size() == 1) {
            return candidates.get(0);
        }

        List<ProductionClassInfo> resolved = filterCandidatesByImportsAndPackage(candidates, testInfo);
        return resolved.size() == 1 ? resolved.get(0) : null;
    }

    /**
     * A lone candidate is accepted without checking imports or package; with several, exactly one
     * must survive the filter, otherwise the reference is treated as ambiguous and null is
     * returned.
     */
    private static ProductionClassInfo resolveClassReference(List<ProductionClassInfo> candidates, TestFileInfo testInfo) {
        if (candidates.size() == 1) {
            return candidates.get(0);
        }

        List<ProductionClassInfo> resolved = filterCandidatesByImportsAndPackage(candidates, testInfo);
        return resolved.size() == 1 ? resolved.get(0) : null;
    }

    /**
     * Keeps a candidate that is in the test's package, explicitly imported, or in a
     * wildcard-imported package; with a.Foo and b.Foo and an "import b.*", only b.Foo survives.
     * Callers treat zero or several survivors as unresolved.
     */
    private static List<ProductionClassInfo> filterCandidatesByImportsAndPackage(
            List<ProductionClassInfo> candidates,
            TestFileInfo testInfo
    ) {
        List<ProductionClassInfo> resolved = new ArrayList<ProductionClassInfo>();

        for (ProductionClassInfo candidate : candidates) {
            if (candidate.packageName.equals(testInfo.packageName)
                    || testInfo.explicitImports.contains(candidate.getFqcn())
                    || testInfo.wildcardImports.contains(candidate.packageName)) {
                resolved.add(candidate);
            }
        }
        return resolved;
    }

    /**
     * Reads the test file as UTF-8 and gathers what matching needs: package, split import sets,
     * path relative to the test root, and a sanitized copy for token scanning.
     */
    private static TestFileInfo parseTestFile(File testRoot, File file) throws IOException {
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        String packageName = getDeclaredPackage(content);
        if (packageName.isEmpty()) {
            packageName = getPackageNameByPath(testRoot, file);
        }

        Set<String> explicitImports = new LinkedHashSet<String>();
        Set<String> wildcardImports = new LinkedHashSet<String>();
        Matcher importMatcher = IMPORT_PATTERN.matcher(content);
        while (importMatcher.find()) {
            String importValue = importMatcher.group(2);
            if (importValue.endsWith(".*")) {
                // Wildcards are stored without ".*", so "com.x.*" becomes "com.x" and can be
                // compared directly with a candidate's package name.
                wildcardImports.add(importValue.substring(0, importValue.length() - 2));
            } else {
                explicitImports.add(importValue);
            }
        }

        // The relative path is the key placed in the production records' file sets, so the same
        // test file is counted once per class.
        String relativePath = relativizePath(testRoot, file);
        String scanContent = sanitizeContentForTokenScan(content);
        return new TestFileInfo(
                stripJavaExtension(file.getName()),
                packageName,
                explicitImports,
                wildcardImports,
                content,
                scanContent,
                relativePath
        );
    }

    /**
     * Writes the sections in a fixed order; try-with-resources flushes and closes the writer even
     * when a section throws.
     */
    private static void writeReport(
            Path output,
            File root,
            File mainJava,
            File testJava,
            AnalysisResult result,
            Config config
    ) throws IOException {

        try (BufferedWriter writer = Files.newBufferedWriter(output, StandardCharsets.UTF_8)) {

            writeGeneralSummary(writer, root, mainJava, testJava, result, config);
            writeDedicatedTestsSection(writer, result);
            writeUsageSection(writer, result);
            writeClassesWithoutEvidenceSection(writer, result);
            writeLegend(writer);
        }
    }

    private static void writeGeneralSummary(
            BufferedWriter writer,
            File root,
            File mainJava,
            File testJava,
            AnalysisResult result,
            Config config
    ) throws IOException {

        writer.write("Projeto: " + root.getName() + "\n");
        writer.write("Raiz: " + root.getAbsolutePath() + "\n");
        writer.write("Main: " + mainJava.getAbsolutePath() + "\n");
        writer.write("Test: " + testJava.getAbsolutePath() + "\n");
        // A fresh timestamp, taken later than the one in the file name, so the two can differ.
        writer.write("Data: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\n");
        writer.write("Pacote resumido até nível: " + config.packageLevel + "\n");
        // Printed through List.toString, e.g. "[BO, DAO, Dao]".
        writer.write("Sufixos ignorados: " + config.ignoredSuffixes + "\n");

        writer.write("\n========================================\n");
        writer.write("RESUMO GERAL\n");
        writer.write("========================================\n\n");

        writer.write("Total de classes analisadas: " + result.total + "\n");
        writer.write("Classes com teste dedicado: " + result.withDedicatedTest + "\n");
        writer.write("Classes referenciadas em testes: " + result.usedInTests + "\n");
        writer.write("Classes com alguma evidência de teste: " + result.withAnyEvidence + "\n");
        writer.write("Classes sem evidência de teste: " + result.withoutEvidence + "\n");
        writer.write("Classes descartadas por sufixo: " + result.discarded + "\n");
        // Locale.US keeps a dot as decimal separator and "%%" prints a literal percent sign; 7 of
        // 20 prints "35.00 %".
        writer.write(String.format(Locale.US, "Cobertura heurística por evidência: %.2f %%\n", percentage(result.withAnyEvidence, result.total)));
        writer.write(String.format(Locale.US, "Cobertura por teste dedicado: %.2f %%\n", percentage(result.withDedicatedTest, result.total)));
    }

    private static void writeDedicatedTestsSection(BufferedWriter writer, AnalysisResult result) throws IOException {
        writer.write("\n\n========================================\n");
        writer.write("CLASSES COM TESTE DEDICADO\n");
        writer.write("========================================\n\n");

        if (result.classesWithDedicatedTest.isEmpty()) {
            writer.write("Nenhuma classe com teste dedicado encontrada.\n");
            return;
        }

        // Follows the list order from sortResultLists, and the package shown is the shortened one.
        for (ClassInfo c : result.classesWithDedicatedTest) {
            writer.write(String.format(Locale.US,
                    "%s.%s  | usos em testes: %d | arquivos de teste dedicados: %d\n",
                    c.packageName,
                    c.className,
                    c.usage,
                    c.dedicatedTestFilesCount
            ));
        }
    }

    private static void writeUsageSection(BufferedWriter writer, AnalysisResult result) throws IOException {
        writer.write("\n\n========================================\n");
        writer.write("CLASSES USADAS EM TESTES\n");
        writer.write("========================================\n\n");

        if (result.classesUsedInTests.isEmpty()) {
            writer.write("Nenhuma referência a classes de produção foi encontrada nos testes.\n");
            return;
        }

        for (ClassInfo c : result.classesUsedInTests) {
            writer.write(String.format(Locale.US,
                    "%s.%s  | usos: %d | teste dedicado: %s | arquivos de teste que usam: %d\n",
                    c.packageName,
                    c.className,
                    c.usage,
                    yesNo(c.hasDedicatedTest),
                    c.testFilesUsingClassCount
            ));
        }
    }

    private static void writeClassesWithoutEvidenceSection(BufferedWriter writer, AnalysisResult result) throws IOException {
        writer.write("\n\n========================================\n");
        writer.write("CLASSES SEM EVIDÊNCIA DE TESTE\n");
        writer.write("========================================\n\n");

        if (result.classesWithoutEvidence.isEmpty()) {
            writer.write("Ótimo: todas as classes analisadas possuem alguma evidência de teste.\n");
            return;
        }

        for (ClassInfo c : result.classesWithoutEvidence) {
            writer.write(c.packageName + "." + c.className + "\n");
        }
    }

    private static void writeLegend(BufferedWriter writer) throws IOException {
        writer.write("\n\n========================================\n");
        writer.write("LEGENDA\n");
        writer.write("========================================\n\n");

        writer.write("- Teste dedicado: existe arquivo de teste com convenção de nome como FooTest, FooTests, FooIT ou FooTestCase.\n");
        writer.write("- Classe usada em testes: a classe foi referenciada estaticamente em algum arquivo de teste.\n");
        writer.write("- Cobertura heurística: classe com teste dedicado e/ou referenciada em testes.\n");
        writer.write("- Este relatório não substitui cobertura real de execução (por exemplo, JaCoCo).\n");
    }

    /**
     * A zero total returns 0.0 rather than the NaN that 0 * 100.0 / 0 would give; 3 of 8 gives
     * 37.5.
     */
    private static double percentage(int part, int total) {
        return total == 0 ? 0.0 : (part * 100.0) / total;
    }

    private static String yesNo(boolean value) {
        return value ? "SIM" : "NÃO";
    }

    /**
     * Entries are neither trimmed nor skipped when empty, so "--ignore-suffixes=BO,,DAO" yields an
     * empty entry that every name ends with, and " DAO" with a leading space matches only names
     * ending in that space.
     */
    private static boolean shouldIgnore(String className, List<String> ignoredSuffixes) {
        for (String suffix : ignoredSuffixes) {
            if (className.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the first packageLevel segments: "com.a.b.c" at level 2 gives "com.a", "com.a" at
     * level 3 stays whole, and a level of zero or less gives an empty string.
     */
    private static String normalizePackage(String packageName, int packageLevel) {
        if (packageName == null || packageName.trim().isEmpty()) {
            return "(default)";
        }
        String[] parts = packageName.split("\\.");
        if (parts.length <= packageLevel) {
            return packageName;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < packageLevel; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    /**
     * Walks depth-first; listFiles returns null for a plain file or an unreadable folder, which
     * simply adds nothing. The listing order, and so the index order, depends on the file system.
     */
    private static void collectJavaFiles(File dir, List<File> list) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] arr = dir.listFiles();
        if (arr == null) {
            return;
        }
        for (File file : arr) {
            if (file.isDirectory()) {
                collectJavaFiles(file, list);
            } else if (file.getName().endsWith(".java")) {
                list.add(file);
            }
        }
    }

    private static String getDeclaredPackage(File file) throws IOException {
        return getDeclaredPackage(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static String getDeclaredPackage(String content) {
        Matcher matcher = PACKAGE_PATTERN.matcher(content);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * Uses the file's parent folder, so a file sitting directly in the root gets the empty
     * (default) package.
     */
    private static String getPackageNameByPath(File root, File file) {
        String relative = relativizePath(root, file.getParentFile());
        return relative.replace(File.separatorChar, '.');
    }

    /**
     * Both paths are made absolute and normalized so relative inputs compare correctly; a file
     * outside the root yields a path with ".." segments.
     */
    private static String relativizePath(File root, File file) {
        Path rootPath = root.toPath().toAbsolutePath().normalize();
        Path filePath = file.toPath().toAbsolutePath().normalize();
        return rootPath.relativize(filePath).toString();
    }

    /**
     * Tries the working directory first, then the folder or jar the scanner was loaded from,
     * climbing parents until one holds src/main/java or src/test/java; running from target/classes
     * climbs to the project folder.
     */
    private static File detectProjectRoot() throws URISyntaxException {
        List<File> candidates = new ArrayList<File>();
        candidates.add(new File(System.getProperty("user.dir")));
        candidates.add(new File(TestCoverageScanner.class.getProtectionDomain().getCodeSource().getLocation().toURI()));

        for (File start : candidates) {
            File current = start;
            while (current != null) {
                if (new File(current, "src/main/java").exists() || new File(current, "src/test/java").exists()) {
                    return current;
                }
                current = current.getParentFile();
            }
        }
        throw new IllegalStateException("Raiz do projeto não encontrada. Informe --root=/caminho/do/projeto.");
    }

    private static String stripJavaExtension(String name) {
        return name != null && name.endsWith(".java") ? name.substring(0, name.length() - 5) : name;
    }

    private static String extractTestedClassBaseName(String testClassSimpleName) {
        for (String suffix : SUFIXOS_TESTE) {
            // The length check keeps a non-empty base name, so a class named exactly "IT" gives
            // null.
            if (testClassSimpleName.endsWith(suffix) && testClassSimpleName.length() > suffix.length()) {
                return testClassSimpleName.substring(0, testClassSimpleName.length() - suffix.length());
            }
        }
        return null;
    }

    /**
     * Returns the first explicit import, in declaration order, ending in "." plus the name; the
     * dot keeps "BarFoo" from matching "Foo".
     */
    private static String findImportedFqcnForSimpleName(TestFileInfo testInfo, String simpleName) {
        for (String imported : testInfo.explicitImports) {
            if (imported.endsWith('.' + simpleName)) {
                return imported;
            }
        }
        return null;
    }

    /**
     * An empty package gives the bare simple name, matching how default-package classes are keyed
     * in the index.
     */
    private static String buildFqcn(String packageName, String simpleName) {
        return packageName == null || packageName.isEmpty() ? simpleName : packageName + "." + simpleName;
    }

    /**
     * Counts whole-name occurrences only: the lookarounds reject a word character or "$" on either
     * side, so "com.x.Foo" is not counted inside "com.x.FooBar".
     */
    private static int countOccurrences(String content, String fqcn) {
        Pattern pattern = Pattern.compile("(?<![\\w$])" + Pattern.quote(fqcn) + "(?![\\w$])");
        Matcher matcher = pattern.matcher(content);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Blanks block comments, line comments, string literals, and then package and import lines, so
     * type names there never count as usage.
     */
    private static String sanitizeContentForTokenScan(String content) {
        String sanitized = content;
        sanitized = sanitized.replaceAll("(?s)/\\*.*?\\*/", " ");
        sanitized = sanitized.replaceAll("(?m)//.*$", " ");
        sanitized = sanitized.replaceAll("\"(?:\\\\.|[^\\\"])*\"", " ");
        sanitized = sanitized.replaceAll("(?m)^\\s*package\\s+.*$", " ");
        sanitized = sanitized.replaceAll("(?m)^\\s*import\\s+.*$", " ");
        return sanitized;
    }

    /**
     * Creates the list on first use and appends in call order; duplicates are kept.
     */
    private static <T> void addToListMap(Map<String, List<T>> map, String key, T value) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new ArrayList<T>();
            map.put(key, list);
        }
        list.add(value);
    }

    /**
     * Holds command-line options; packageLevel defaults to 3 and the suffix list is copied so
     * changing it leaves the default constant untouched.
     */
    public static class Config {
        private File projectRoot;
        private File mainJava;
        private File testJava;
        private int packageLevel = 3;
        private List<String> ignoredSuffixes = new ArrayList<String>(IGNORAR_SUFIXOS_PADRAO);

        /**
         * Parses "--key=value" arguments; unknown ones are ignored and a repeated option overrides
         * the earlier one. A non-numeric package level makes parseInt throw NumberFormatException,
         * and an empty "--ignore-suffixes=" turns suffix filtering off.
         */
        public static Config fromArgs(String[] args) {
            Config config = new Config();
            if (args == null) {
                return config;
            }
            for (String arg : args) {
                if (arg == null || arg.trim().isEmpty()) {
                    continue;
                }
                if (arg.startsWith("--root=")) {
                    config.projectRoot = new File(arg.substring("--root=".length()));
                } else if (arg.startsWith("--main=")) {
                    config.mainJava = new File(arg.substring("--main=".length()));
                } else if (arg.startsWith("--test=")) {
                    config.testJava = new File(arg.substring("--test=".length()));
                } else if (arg.startsWith("--package-level=")) {
                    config.packageLevel = Integer.parseInt(arg.substring("--package-level=".length()));
                } else if (arg.startsWith("--ignore-suffixes=")) {
                    String raw = arg.substring("--ignore-suffixes=".length()).trim();
                    config.ignoredSuffixes = raw.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(raw.split(",")));
                }
            }
            return config;
        }
    }

    /**
     * Filled by buildResult; the list getters return read-only views of the internal lists rather
     * than copies.
     */
    public static class AnalysisResult {
        private int total;
        private int withDedicatedTest;
        private int usedInTests;
        private int withAnyEvidence;
        private int withoutEvidence;
        private int discarded;
        /**
         * Keyed by shortened package in first-seen order; sortResultLists builds the ordered list
         * from it.
         */
        private Map<String, PackageStats> packageStats = new LinkedHashMap<String, PackageStats>();
        private List<PackageStats> orderedPackageStats = new ArrayList<PackageStats>();
        private List<ClassInfo> allClasses = new ArrayList<ClassInfo>();
        private List<ClassInfo> classesWithDedicatedTest = new ArrayList<ClassInfo>();
        private List<ClassInfo> classesUsedInTests = new ArrayList<ClassInfo>();
        private List<ClassInfo> classesWithoutEvidence = new ArrayList<ClassInfo>();

        public int getTotal() {
            return total;
        }

        public int getWithDedicatedTest() {
            return withDedicatedTest;
        }

        public int getUsedInTests() {
            return usedInTests;
        }

        public int getWithAnyEvidence() {
            return withAnyEvidence;
        }

        public int getWithoutEvidence() {
            return withoutEvidence;
        }

        public int getDiscarded() {
            return discarded;
        }

        public List<ClassInfo> getAllClasses() {
            return Collections.unmodifiableList(allClasses);
        }

        public List<ClassInfo> getClassesWithDedicatedTest() {
            return Collections.unmodifiableList(classesWithDedicatedTest);
        }

        public List<ClassInfo> getClassesUsedInTests() {
            return Collections.unmodifiableList(classesUsedInTests);
        }

        public List<ClassInfo> getClassesWithoutEvidence() {
            return Collections.unmodifiableList(classesWithoutEvidence);
        }

        public List<PackageStats> getOrderedPackageStats() {
            return Collections.unmodifiableList(orderedPackageStats);
        }
    }

    public static class PackageStats {
        private String name;
        private int total;
        private int withDedicatedTest;
        private int usedInTests;
        private int withEvidence;
        private int withoutEvidence;

        /**
         * Each class lands in exactly one of withEvidence or withoutEvidence, so their sum equals
         * total.
         */
        void add(boolean hasEvidence, boolean hasDedicatedTest, boolean usedInTestsFlag) {
            this.total++;
            if (hasDedicatedTest) {
                this.withDedicatedTest++;
            }
            if (usedInTestsFlag) {
                this.usedInTests++;
            }
            if (hasEvidence) {
                this.withEvidence++;
            } else {
                this.withoutEvidence++;
            }
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public int getWithDedicatedTest() {
            return withDedicatedTest;
        }

        public int getUsedInTests() {
            return usedInTests;
        }

        public int getWithEvidence() {
            return withEvidence;
        }

        public int getWithoutEvidence() {
            return withoutEvidence;
        }
    }

    /**
     * Snapshot taken when buildResult runs: the set sizes are copied as plain counts, and
     * packageName holds the shortened package.
     */
    public static class ClassInfo {
        private String packageName;
        private String className;
        private int usage;
        private boolean hasDedicatedTest;
        private int dedicatedTestFilesCount;
        private int testFilesUsingClassCount;

        static ClassInfo from(ProductionClassInfo info, String normalizedPackage) {
            ClassInfo classInfo = new ClassInfo();
            classInfo.packageName = normalizedPackage;
            classInfo.className = info.simpleName;
            classInfo.usage = info.usageCount;
            classInfo.hasDedicatedTest = info.hasDedicatedTest;
            classInfo.dedicatedTestFilesCount = info.dedicatedTestFiles.size();
            classInfo.testFilesUsingClassCount = info.testFilesUsingClass.size();
            return classInfo;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getClassName() {
            return className;
        }

        public int getUsage() {
            return usage;
        }

        public boolean isHasDedicatedTest() {
            return hasDedicatedTest;
        }

        public int getDedicatedTestFilesCount() {
            return dedicatedTestFilesCount;
        }

        public int getTestFilesUsingClassCount() {
            return testFilesUsingClassCount;
        }
    }

    /**
     * One mutable record per indexed production class, shared by both index maps, so a hit found
     * through either map updates the same counters. A null package is stored as an empty string so
     * buildFqcn and package comparisons work.
     */
    private static class ProductionClassInfo {
        private final String packageName;
        private final String simpleName;
        private final File sourceFile;
        private int usageCount;
        private boolean hasDedicatedTest;
        private final Set<String> dedicatedTestFiles = new LinkedHashSet<String>();
        private final Set<String> testFilesUsingClass = new LinkedHashSet<String>();

        ProductionClassInfo(String packageName, String simpleName, File sourceFile) {
            this.packageName = packageName == null ? "" : packageName;
            this.simpleName = simpleName;
            this.sourceFile = sourceFile;
        }

        String getFqcn() {
            return buildFqcn(packageName, simpleName);
        }

        /**
         * Evidence means a dedicated test or at least one counted reference.
         */
        boolean hasEvidenceOfTest() {
            return hasDedicatedTest || usageCount > 0;
        }

        public File getSourceFile() {
            return sourceFile;
        }
    }

    /**
     * Parsed view of one test file; wildcardImports holds package names without ".*", and
     * scanContent is the sanitized text used for both FQCN and token matching.
     */
    private static class TestFileInfo {
        private final String simpleName;
        private final String packageName;
        private final Set<String> explicitImports;
        private final Set<String> wildcardImports;
        private final String content;
        private final String scanContent;
        private final String relativePath;

        TestFileInfo(String simpleName,
                     String packageName,
                     Set<String> explicitImports,
                     Set<String> wildcardImports,
                     String content,
                     String scanContent,
                     String relativePath) {
            this.simpleName = simpleName;
            this.packageName = packageName == null ? "" : packageName;
            this.explicitImports = explicitImports;
            this.wildcardImports = wildcardImports;
            this.content = content;
            this.scanContent = scanContent;
            this.relativePath = relativePath;
        }
    }
}

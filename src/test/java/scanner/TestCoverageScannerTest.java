/*
 * Runs the coverage scanner on a throwaway project with two main classes, only one of which has a
 * test that creates it. It then checks the report's sections. The class with CalculadoraTest must
 * be listed as having a dedicated test, and the other as having no evidence of a test. The report
 * is found by modification time in C:\temp, and the test deletes it afterwards.
 */
package scanner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TestCoverageScannerTest {

	@TempDir
	Path projeto;

	private void escrever(String caminho, String conteudo) throws Exception {
		Path arquivo = projeto.resolve(caminho);
		Files.createDirectories(arquivo.getParent());
		Files.write(arquivo, conteudo.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void relatorioListaClasseComTesteDedicadoEClasseSemTeste() throws Exception {
		escrever("src/main/java/br/gov/folha/Calculadora.java", "package br.gov.folha;\npublic class Calculadora {}\n");
		escrever("src/main/java/br/gov/folha/Impressora.java", "package br.gov.folha;\npublic class Impressora {}\n");
		escrever("src/test/java/br/gov/folha/CalculadoraTest.java", "package br.gov.folha;\nclass CalculadoraTest { Calculadora c = new Calculadora(); }\n");

		File pastaSaida = new File("C:\\temp");
		// One second is taken off so a report whose timestamp is rounded down still counts as
		// newer than the run.
		long antes = System.currentTimeMillis() - 1000;
		TestCoverageScanner.main(new String[] { "--root=" + projeto });

		Path relatorio;
		try (Stream<Path> arquivos = Files.list(pastaSaida.toPath())) {
			// The newest file changed since then is taken as the report. get() throws if nothing
			// was written.
			relatorio = arquivos.filter(p -> p.toFile().lastModified() >= antes).max(Comparator.comparingLong(p -> p.toFile().lastModified())).get();
		}
		String texto = new String(Files.readAllBytes(relatorio), StandardCharsets.UTF_8);
		Files.delete(relatorio);
		// Deleting the folder only succeeds when it is empty, so other files already in it are
		// left alone.
		pastaSaida.delete();

		// Each section is cut from its own heading to the next one, so a name printed elsewhere in
		// the report cannot satisfy the assertions.
		String dedicados = texto.substring(texto.indexOf("CLASSES COM TESTE DEDICADO"), texto.indexOf("CLASSES USADAS EM TESTES"));
		String semEvidencia = texto.substring(texto.indexOf("CLASSES SEM EVIDÊNCIA DE TESTE"), texto.indexOf("LEGENDA"));
		assertTrue(dedicados.contains("br.gov.folha.Calculadora"), texto);
		assertTrue(semEvidencia.contains("br.gov.folha.Impressora"), texto);
		// Calculadora must not also appear among the classes without evidence.
		assertTrue(!semEvidencia.contains("Calculadora"), texto);
	}
}

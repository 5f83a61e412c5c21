package es.brucutu.business.report;

import java.io.File;

import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * Stand-in for the maker's report build step: compiles every .jrxml design of a folder to the
 * .jasper file that the program loads from the session's reports folder.
 * Usage: CompiladorDeRelatorios <folder of designs> <output folder>
 */
public final class CompiladorDeRelatorios {

	private CompiladorDeRelatorios() {
	}

	public static void main(String[] args) throws Exception {
		File destino = new File(args[1]);
		destino.mkdirs();
		File[] desenhos = new File(args[0]).listFiles((pasta, nome) -> nome.endsWith(".jrxml"));
		for (File desenho : desenhos == null ? new File[0] : desenhos) {
			String nome = desenho.getName().replaceAll("\\.jrxml$", ".jasper");
			JasperCompileManager.compileReportToFile(desenho.getPath(), new File(destino, nome).getPath());
		}
	}
}

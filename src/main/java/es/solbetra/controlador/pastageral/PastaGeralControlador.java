package es.solbetra.controlador.pastageral;

import es.brucutu.types.TpModuloWebType;
import es.brucutu.utils.TreatNull;
import es.dao.Conexao;
import es.dao.Configuracao;

import java.io.File;

/**
 * The general folder of an entity in a web module: <srh.pasta.geral>/<entity>/<module>/, where
 * the module keeps files that are not in the database (e.g. srhEsocial/esocialConfig.txt).
 */
public class PastaGeralControlador {

	/**
	 * True only for an existing directory. A null path, a missing path or a plain file gives
	 * false.
	 */
	public static boolean pastaGeralCriada(String diretorio) {
		return diretorio != null && new File(diretorio).isDirectory();
	}

	/**
	 * The folder path ending with a separator, or null when no general folder is set.
	 */
	public static String recuperarDiretorioPastaGeralPorModulo(Integer codEntidade, TpModuloWebType modulo, Conexao conexao) {
		// A blank setting counts as not set.
		String pastaGeral = TreatNull.getString(Configuracao.get("srh.pasta.geral")).trim();
		if (pastaGeral.isEmpty() || codEntidade == null || modulo == null) {
			return null;
		}
		// The module folder is the enum name in lower case.
		File diretorio = new File(new File(pastaGeral, codEntidade.toString()), modulo.name().toLowerCase());
		// Only the path is built. The folder is neither created nor checked here.
		return diretorio.getPath() + File.separator;
	}
}

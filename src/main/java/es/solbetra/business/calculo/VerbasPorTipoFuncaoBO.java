package es.solbetra.business.calculo;

import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Verbas do tipo de cálculo cuja fórmula usa uma função (pelo nome), para a remoção de verbas sem
 * dados para o cálculo.
 */
public class VerbasPorTipoFuncaoBO {

	/**
	 * Only static methods; not instantiated.
	 */
	private VerbasPorTipoFuncaoBO() {
	}

	/**
	 * Verbas cuja fórmula é só a chamada da função (função simples).
	 *
	 * @param inicioParametros quando informado, só as chamadas cujos parâmetros começam assim
	 */
	public static List<SrhVerbaModel> obterVerbasPorTipoFuncao(CalculoDAO calculoDAO, SrhCompetenciaModel competencia, TpCalculoType tpCalculo, String nomeFuncao,
			String inicioParametros) {
		return obterVerbasPorTipoFuncao(calculoDAO, competencia, tpCalculo, nomeFuncao, inicioParametros, false);
	}

	/**
	 * @param composta true para as fórmulas que usam a função junto de outros termos; false para
	 *        as que são só a chamada da função
	 */
	public static List<SrhVerbaModel> obterVerbasPorTipoFuncao(CalculoDAO calculoDAO, SrhCompetenciaModel competencia, TpCalculoType tpCalculo, String nomeFuncao,
			String inicioParametros, boolean composta) {
		// The LIKE pattern is the name plus "(", or plus inicioParametros, which then has to bring
		// the "(" itself. Example: "soma" gives "%SOMA(%", and "soma" with "(1" gives "%SOMA(1%".
		String chamada = (nomeFuncao + (inicioParametros == null || inicioParametros.isEmpty() ? "(" : inicioParametros)).toUpperCase();
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaModel.class);
		consulta.concatenar(" SELECT verba FROM SrhVerbaModel verba ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND UPPER(verba.dsVerbaFormula) LIKE :chamada ");
		consulta.adicionarParametro("codEntidade", calculoDAO.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		consulta.adicionarParametro("chamada", "%" + chamada.replace(" ", "") + "%");
		List<SrhVerbaModel> verbas = calculoDAO.buscar(consulta);
		List<SrhVerbaModel> resultado = new ArrayList<SrhVerbaModel>();
		if (verbas == null) {
			return resultado;
		}
		for (SrhVerbaModel verba : verbas) {
			// LIKE also matches names that merely end with the function's, so "XSOMA(1)" is
			// dropped here while "1+SOMA(2)" stays.
			if (!contemChamada(verba.getDsVerbaFormula(), nomeFuncao)) {
				continue;
			}
			// composta true keeps formulas with more than the call; false keeps those that are
			// only the call.
			if (isSomenteAFuncao(verba.getDsVerbaFormula(), nomeFuncao) != composta) {
				resultado.add(verba);
			}
		}
		return resultado;
	}

	private static boolean contemChamada(String formula, String nomeFuncao) {
		// (?s) lets the pattern cross newlines in multi-line formulas. Pattern.quote takes the
		// name literally.
		return formula != null && formula.replace(" ", "").toUpperCase().matches("(?s).*(^|[^A-Z0-9])" + Pattern.quote(nomeFuncao.toUpperCase()) + "\\(.*");
	}

	/**
	 * True quando a fórmula inteira é uma única chamada da função.
	 */
	private static boolean isSomenteAFuncao(String formula, String nomeFuncao) {
		String texto = formula.trim();
		if (!texto.toUpperCase().startsWith(nomeFuncao.toUpperCase())) {
			return false;
		}
		int abre = texto.indexOf('(');
		// The text before the first "(" must be the name alone, so "SOMATOTAL(1)" fails even
		// though it starts with "SOMA".
		if (abre < 0 || !texto.substring(0, abre).trim().equalsIgnoreCase(nomeFuncao)) {
			return false;
		}
		// True only when the parenthesis matching the first one is the last character: "SOMA(1)"
		// passes, "SOMA(1)+2" fails.
		return AssinaturaFunction.posicaoFechamento(texto, abre) == texto.length() - 1;
	}
}

package es.solbetra.business.calculo.bean.remoververbas;

import es.solbetra.business.calculo.bean.remoververbas.vo.DependenteVerbasCalculoRemoverVO;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.IdentificacaoDaPessoaType;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpPlantaoType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Leitura das fórmulas das verbas para decidir se a verba tem dados para ser calculada.
 */
public class VerbasCalculoRemoverUtil {

	private VerbasCalculoRemoverUtil() {
	}

	public static boolean ehListaValida(Collection<?> lista) {
		return lista != null && !lista.isEmpty();
	}

	/**
	 * Valor do parâmetro (nome=valor) na fórmula, sem espaços; null quando a fórmula não o traz.
	 */
	public static String obterValorParametroFuncaoCalculo(String formula, TpParamFuncaoCalculoType tpParametro) {
		if (formula == null || tpParametro == null) {
			return null;
		}
		// Matching ignores case. The lookbehind stops a name from matching the end of a longer
		// word, so CodFuncao does not match inside GrupoCodFuncao. Only the first occurrence
		// counts, and the value runs up to the next comma or ")". Example: "F(CodFuncao = 12 ,
		// X=1)" gives "12"; "F(CodFuncao=)" gives "".
		Matcher matcher = Pattern.compile("(?i)(?<![A-Za-z0-9])" + Pattern.quote(tpParametro.getNome()) + "\\s*=\\s*([^,)]*)").matcher(formula);
		if (!matcher.find()) {
			return null;
		}
		return matcher.group(1).trim();
	}

	/**
	 * True quando alguma chamada da função na fórmula tem, logo antes do nome ou logo depois do
	 * parêntese que a fecha, um dos operadores.
	 */
	public static boolean isFuncaoContemOperadorAoLado(String nomeFuncao, List<String> operadores, String formula) {
		if (formula == null || nomeFuncao == null || operadores == null) {
			return false;
		}
		// The match ends at "(", so matcher.end() - 1 is the opening parenthesis passed to
		// posicaoFechamento.
		Matcher matcher = Pattern.compile("(?i)(?<![A-Za-z0-9])" + Pattern.quote(nomeFuncao) + "\\s*\\(").matcher(formula);
		while (matcher.find()) {
			String antes = formula.substring(0, matcher.start()).trim();
			// Only the last non-blank character before the name is checked, so operators must be
			// single characters. Example: "10 + Func(x)" with "+" gives true.
			if (!antes.isEmpty() && operadores.contains(antes.substring(antes.length() - 1))) {
				return true;
			}
			int fim = AssinaturaFunction.posicaoFechamento(formula, matcher.end() - 1);
			// For a negative position only the text before that call is checked.
			if (fim < 0) {
				continue;
			}
			String depois = formula.substring(fim + 1).trim();
			if (!depois.isEmpty() && operadores.contains(depois.substring(0, 1))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Dependentes da pessoa (em ordem de cadastro, o primeiro é o DEPENDENTE1), com os planos de
	 * saúde vigentes na competência.
	 */
	public static List<DependenteVerbasCalculoRemoverVO> obterDependentes(List<SrhPessoaFamiliaModel> pessoasFamilia, SrhCompetenciaModel competencia) {
		List<DependenteVerbasCalculoRemoverVO> dependentes = new ArrayList<DependenteVerbasCalculoRemoverVO>();
		if (!ehListaValida(pessoasFamilia)) {
			return dependentes;
		}
		List<SrhPessoaFamiliaModel> ordenados = new ArrayList<SrhPessoaFamiliaModel>(pessoasFamilia);
		// Sorts a copy by id with null ids last, leaving the caller's list unchanged. Example: ids
		// 7, 3, 9 give 3 as DEPENDENTE1, 7 the next constant and 9 the one after it.
		ordenados.sort(Comparator.comparing(SrhPessoaFamiliaModel::getIdPessoaFamilia, Comparator.nullsLast(Comparator.naturalOrder())));
		int posicao = IdentificacaoDaPessoaType.DEPENDENTE1.ordinal();
		for (SrhPessoaFamiliaModel pessoaFamilia : ordenados) {
			// Stops when the enum constants run out; any further dependents are left out.
			if (posicao >= IdentificacaoDaPessoaType.values().length) {
				break;
			}
			dependentes.add(new DependenteVerbasCalculoRemoverVO(IdentificacaoDaPessoaType.values()[posicao], pessoaFamilia, competencia));
			posicao++;
		}
		return dependentes;
	}

	/**
	 * True quando o dependente que a fórmula identifica existe e tem plano de saúde vigente (do
	 * código de plano da fórmula, quando informado).
	 */
	public static boolean isDependenteContemPlanoSaude(String formula, List<DependenteVerbasCalculoRemoverVO> dependentes) {
		String identificacao = obterValorParametroFuncaoCalculo(formula, TpParamFuncaoCalculoType.IDENTIFICACAODAPESSOA);
		if (identificacao == null || !ehListaValida(dependentes)) {
			return false;
		}
		String codigoPlano = obterValorParametroFuncaoCalculo(formula, TpParamFuncaoCalculoType.CODIGODOPLANODESAUDE);
		for (DependenteVerbasCalculoRemoverVO dependente : dependentes) {
			// Matches the constant's name, ignoring case. The first match decides, even when that
			// dependent has no plan.
			if (dependente.getIdentificacao().name().equalsIgnoreCase(identificacao)) {
				return dependente.isContemPlanoSaude(codigoPlano);
			}
		}
		return false;
	}

	/**
	 * Códigos de função gratificada da fórmula (CodFuncao ou GrupoCodFuncao, separados por ";").
	 */
	public static List<String> obterListCodigoFuncaoGratificada(String formula) {
		List<String> codigos = new ArrayList<String>();
		String grupo = obterValorParametroFuncaoCalculo(formula, TpParamFuncaoCalculoType.GRUPOCODFUNCAO);
		if (grupo != null) {
			// Example: "1; 2;;3" gives 1, 2, 3. Group codes come first, and the single CodFuncao
			// value is not split.
			for (String codigo : grupo.split(";")) {
				if (!codigo.trim().isEmpty()) {
					codigos.add(codigo.trim());
				}
			}
		}
		String codigo = obterValorParametroFuncaoCalculo(formula, TpParamFuncaoCalculoType.CODFUNCAO);
		if (codigo != null && !codigo.isEmpty()) {
			codigos.add(codigo);
		}
		return codigos;
	}

	/**
	 * Tipo de afastamento do parâmetro CodTipoGeralAfastamento da fórmula; null quando ausente.
	 */
	public static TpAfastamentoType obterTpAfastamento(String formula) {
		String codigo = obterValorParametroFuncaoCalculo(formula, TpParamFuncaoCalculoType.CODTIPOGERALAFASTAMENTO);
		if (codigo == null || codigo.isEmpty()) {
			return null;
		}
		// A non-numeric code throws NumberFormatException.
		return TpAfastamentoType.getType(Integer.valueOf(codigo));
	}

	/**
	 * Tipo de plantão (TipoPlantao) da fórmula; null quando ausente.
	 */
	public static TpPlantaoType obterTpPlantao(String formula) {
		String tipo = obterValorParametroFuncaoCalculo(formula, TpParamFuncaoCalculoType.TIPOPLANTAO);
		if (tipo == null || tipo.isEmpty()) {
			return null;
		}
		// A value with no matching constant name throws IllegalArgumentException.
		return TpPlantaoType.valueOf(tipo.toUpperCase());
	}

	/**
	 * A matrícula calcula previdência complementar quando há regime vigente e ela optou por ele.
	 */
	public static boolean deveCalcularRPC(Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		return contexto != null && contexto.getRpc() != null && pessoaPublica != null && Boolean.TRUE.equals(pessoaPublica.getPrevidenciaComplementar());
	}
}

package es.solbetra.business.calculo.util;

import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Reconhece os itens de um cálculo pela função que a fórmula da verba usa (VlBaseIRRF,
 * VlDescontoIRRF, VlSalarioFamilia...), para os ajustes feitos depois do cálculo.
 */
public class ItensCalculoPorFuncao {

	private ItensCalculoPorFuncao() {
	}

	/**
	 * Matches the name as a call, ignoring case. It must not follow a letter or digit and must be
	 * followed by "(", with optional spaces between. Example: "vlbaseirrf (x)" matches for
	 * VlBaseIRRF, but "XVlBaseIRRF(" does not. The name is quoted, so regex characters in it are
	 * literal.
	 */
	public static boolean usaFuncao(SrhItemCalculoModel item, String nomeFuncao) {
		String formula = item.getVerba() == null ? null : item.getVerba().getDsVerbaFormula();
		return formula != null && Pattern.compile("(?i)(?<![A-Za-z0-9])" + Pattern.quote(nomeFuncao) + "\\s*\\(").matcher(formula).find();
	}

	/**
	 * This is a plain substring test ignoring case, with no word boundary or parenthesis required.
	 */
	public static boolean contemTexto(SrhItemCalculoModel item, String texto) {
		String formula = item.getVerba() == null ? null : item.getVerba().getDsVerbaFormula();
		return formula != null && formula.toUpperCase().contains(texto.toUpperCase());
	}

	/**
	 * Itens do cálculo cuja verba é do tipo de cálculo (qualquer um, quando nulo) e usa a função.
	 */
	public static List<SrhItemCalculoModel> itens(SrhCalculoModel calculo, TpCalculoType tpCalculo, String nomeFuncao) {
		List<SrhItemCalculoModel> itens = new ArrayList<SrhItemCalculoModel>();
		if (calculo.getItens() == null) {
			return itens;
		}
		for (SrhItemCalculoModel item : calculo.getItens()) {
			if ((tpCalculo == null || tpCalculo.equals(item.getVerba().getTpCalculo())) && usaFuncao(item, nomeFuncao)) {
				itens.add(item);
			}
		}
		return itens;
	}

	/**
	 * Null values are skipped. An empty list sums to ZERO.
	 */
	public static BigDecimal somar(List<SrhItemCalculoModel> itens) {
		BigDecimal soma = BigDecimal.ZERO;
		for (SrhItemCalculoModel item : itens) {
			if (item.getValor() != null) {
				soma = soma.add(item.getValor());
			}
		}
		return soma;
	}
}

package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.type.TpFunctionType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.calculo.SrhItemFuncaoCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Leitura dos cálculos já processados (carregados no Contexto) que interessam à previdência: as
 * matrículas da mesma pessoa física, os cálculos de um tipo na competência do cálculo e, em cada
 * cálculo, a base e o desconto de previdência já apurados.
 */
public final class PrevidenciaCalculosProcessadosUtil {

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private PrevidenciaCalculosProcessadosUtil() {
	}

	/**
	 * Matrículas da pessoa física da matrícula informada (ela inclusa ou não). Sem o mapa do
	 * Contexto, só a própria (quando incluída).
	 */
	public static List<SrhPessoaPublicaModel> matriculasDaPessoa(Contexto contexto, SrhPessoaPublicaModel pessoaPublica, boolean incluirPropria) {
		List<SrhPessoaPublicaModel> lista = new ArrayList<SrhPessoaPublicaModel>();
		List<SrhPessoaPublicaModel> daPessoa = null;
		// With no pessoa física, or no per-person map in the Contexto, the method falls back to
		// the given matrícula alone.
		if (pessoaPublica.getPessoaFisica() != null && contexto.getPessoasPublicasPorPessoa() != null) {
			daPessoa = contexto.getPessoasPublicasPorPessoa().get(pessoaPublica.getPessoaFisica().getCodPessoa());
		}
		if (daPessoa == null || daPessoa.isEmpty()) {
			if (incluirPropria) {
				lista.add(pessoaPublica);
			}
			return lista;
		}
		for (SrhPessoaPublicaModel pp : daPessoa) {
			// Matrículas are matched by id. An entry with a null id is never treated as the
			// matrícula's own, so it is kept even when incluirPropria is false.
			boolean propria = pp.getIdPessoaPublica() != null && pp.getIdPessoaPublica().equals(pessoaPublica.getIdPessoaPublica());
			if (!propria || incluirPropria) {
				lista.add(pp);
			}
		}
		// The map may not contain the given matrícula. It is appended only when missing by id, so
		// it appears exactly once.
		if (incluirPropria && !contem(lista, pessoaPublica)) {
			lista.add(pessoaPublica);
		}
		return lista;
	}

	private static boolean contem(List<SrhPessoaPublicaModel> lista, SrhPessoaPublicaModel pessoaPublica) {
		for (SrhPessoaPublicaModel pp : lista) {
			if (pp.getIdPessoaPublica() != null && pp.getIdPessoaPublica().equals(pessoaPublica.getIdPessoaPublica())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Cálculos da matrícula, dos tipos informados, cuja competência é a do cálculo em execução.
	 */
	public static List<SrhCalculoModel> calculosNaCompetencia(Contexto contexto, SrhPessoaPublicaModel pessoaPublica, Collection<TpCalculoType> tipos) {
		List<SrhCalculoModel> lista = new ArrayList<SrhCalculoModel>();
		// A matrícula without an id has no calculations to look up, so the result is an empty
		// list.
		if (pessoaPublica.getIdPessoaPublica() == null) {
			return lista;
		}
		for (SrhCalculoModel calculo : contexto.getCalculos().getCalculos(pessoaPublica.getIdPessoaPublica(), null)) {
			// A calculation must match both one of the requested types and the year and month of
			// the running competência.
			if (tipos.contains(calculo.getTpCalculo()) && mesmaCompetencia(calculo.getCompetencia(), contexto.getCompetenciaCalculo())) {
				lista.add(calculo);
			}
		}
		return lista;
	}

	/**
	 * Cálculos de férias já processados (lista própria do Contexto) da matrícula na competência.
	 */
	public static List<SrhCalculoModel> feriasProcessadas(Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		List<SrhCalculoModel> lista = new ArrayList<SrhCalculoModel>();
		// Calculations are matched only by matrícula id. A calculation without a matrícula, or
		// whose matrícula has no id, is skipped.
		if (contexto.getCalculosFeriasJaProcessadas() == null) {
			return lista;
		}
		for (SrhCalculoModel calculo : contexto.getCalculosFeriasJaProcessadas()) {
			if (calculo.getPessoaPublica() != null && calculo.getPessoaPublica().getIdPessoaPublica() != null
					&& calculo.getPessoaPublica().getIdPessoaPublica().equals(pessoaPublica.getIdPessoaPublica())) {
				lista.add(calculo);
			}
		}
		return lista;
	}

	public static boolean mesmaCompetencia(SrhCompetenciaModel a, SrhCompetenciaModel b) {
		// A null competência or a null year on either side compares as different. The month is
		// compared only after the years match.
		if (a == null || b == null || a.getNrAnoCompetencia() == null || b.getNrAnoCompetencia() == null) {
			return false;
		}
		return a.getNrAnoCompetencia().equals(b.getNrAnoCompetencia()) && a.getNrMesCompetencia().equals(b.getNrMesCompetencia());
	}

	public static boolean isItemDescontoPrevidencia(SrhItemCalculoModel item) {
		// An item counts only when it has both a verba and a value, its verba is a deduction, and
		// the verba's tipoLancamento is PREVIDENCIA.
		return item.getVerba() != null && item.getValor() != null && item.getVerba().isDesconto()
				&& TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento());
	}

	/**
	 * Desconto de previdência do cálculo: soma dos itens de desconto das verbas de previdência.
	 */
	public static BigDecimal descontoPrevidencia(SrhCalculoModel calculo) {
		BigDecimal total = BigDecimal.ZERO;
		if (calculo.getItens() == null) {
			return total;
		}
		for (SrhItemCalculoModel item : calculo.getItens()) {
			if (isItemDescontoPrevidencia(item)) {
				total = total.add(item.getValor());
			}
		}
		return total;
	}

	/**
	 * Base de previdência do segurado do cálculo: o valor da função VlBasePrevidencia gravado nos
	 * itens de desconto de previdência (o maior, quando há mais de um por item).
	 */
	public static BigDecimal basePrevidencia(SrhCalculoModel calculo) {
		BigDecimal total = BigDecimal.ZERO;
		if (calculo.getItens() == null) {
			return total;
		}
		Integer codFuncaoBase = TpFunctionType.VLBASEPREVIDENCIA.getValue();
		for (SrhItemCalculoModel item : calculo.getItens()) {
			// Only previdência deduction items that carry function values contribute to the base.
			if (!isItemDescontoPrevidencia(item) || item.getItensFuncoes() == null) {
				continue;
			}
			BigDecimal base = null;
			for (SrhItemFuncaoCalculoModel itemFuncao : item.getItensFuncoes()) {
				// Within each item the largest VlBasePrevidencia value is taken, and these are
				// summed across items. For example, values 1500 and 1800 on one item and 900 on
				// another give 2700.
				if (codFuncaoBase.equals(itemFuncao.getCodFuncao()) && itemFuncao.getValor() != null
						&& (base == null || itemFuncao.getValor().compareTo(base) > 0)) {
					base = itemFuncao.getValor();
				}
			}
			if (base != null) {
				total = total.add(base);
			}
		}
		return total;
	}
}

/*
 * Collects what férias already paid in the competência to the person's other matrículas (outside
 * the given ones) mean for the monthly pension. One method returns the base of those férias and
 * the other returns the discount already taken on them. Both return zero unless the calculation is
 * monthly or a rescisão. Both go through outrasMatriculas and the processed-férias list in the
 * Contexto, and each non-zero amount is logged when a summary is given.
 */
package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Arrays;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.util.ArrayList;

public class ValorCalculadoEmFeriasOutrasMatriculas {
	/**
	 * The convenience overloads all end in the list form. A missing agrupador means the base is
	 * read from the recorded previdência base instead of from incidences.
	 */
	public BigDecimal obterValorBasePrevidenciaFerias(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		return obterValorBasePrevidenciaFerias(rc, contexto, pessoaPublica, null);
	}

	public BigDecimal obterValorBasePrevidenciaFerias(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica, Integer codAgrupadorFerias) {
		return obterValorBasePrevidenciaFerias(rc, contexto, Arrays.asList(pessoaPublica), codAgrupadorFerias);
	}

	public BigDecimal obterValorBasePrevidenciaFerias(ResumoCalculo rc, Contexto contexto, List<SrhPessoaPublicaModel> pessoasPublicas) {
		return obterValorBasePrevidenciaFerias(rc, contexto, pessoasPublicas, null);
	}

	public BigDecimal obterValorBasePrevidenciaFerias(ResumoCalculo rc, Contexto contexto, List<SrhPessoaPublicaModel> pessoasPublicas, Integer codAgrupadorFerias) {
		// Base de previdência das férias pagas na competência a outras matrículas da mesma pessoa
		// física (fora da combinação calculada): com agrupador de férias, a soma dos itens que
		// incidem nele; sem, a base gravada nos descontos de previdência das férias.
		BigDecimal total = BigDecimal.ZERO;
		// An empty or null list returns zero before outrasMatriculas, which reads the first entry.
		if (!new PrevidenciaMes(contexto).isPrevidenciaMes() || pessoasPublicas == null || pessoasPublicas.isEmpty()) {
			return total;
		}
		for (SrhPessoaPublicaModel outra : outrasMatriculas(contexto, pessoasPublicas)) {
			for (SrhCalculoModel calculo : PrevidenciaCalculosProcessadosUtil.feriasProcessadas(contexto, outra)) {
				BigDecimal base = BigDecimal.ZERO;
				if (codAgrupadorFerias != null) {
					for (SrhItemCalculoModel item : calculo.getItens()) {
						if (item.getVerba() != null && item.getValor() != null
								&& contexto.getIncidencias().isVerbaIncideNoAgrupador(item.getVerba().getNrVerba(), codAgrupadorFerias)) {
							// Discount items lower the base. Example: a 1000 earning and a 100
							// discount that both fall in the agrupador give 900.
							base = item.getVerba().isDesconto() ? base.subtract(item.getValor()) : base.add(item.getValor());
						}
					}
				} else {
					// Without an agrupador, the base saved with the previdência discount items of
					// that férias calculation is used.
					base = PrevidenciaCalculosProcessadosUtil.basePrevidencia(calculo);
				}
				if (base.signum() != 0 && rc != null) {
					rc.append("Base previdência férias da matrícula " + outra.getMatricula() + ": " + base);
				}
				// Zero bases are still added. Logging is the only step that skips them.
				total = total.add(base);
			}
		}
		return total;
	}

	public BigDecimal obterValorDescontoPrevidenciaFerias(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		// Desconto de previdência já feito nas férias pagas na competência a outras matrículas da
		// pessoa física.
		BigDecimal total = BigDecimal.ZERO;
		if (!new PrevidenciaMes(contexto).isPrevidenciaMes()) {
			return total;
		}
		// Only the one matrícula given is excluded here, unlike the base methods, which accept a
		// list.
		for (SrhPessoaPublicaModel outra : outrasMatriculas(contexto, Arrays.asList(pessoaPublica))) {
			for (SrhCalculoModel calculo : PrevidenciaCalculosProcessadosUtil.feriasProcessadas(contexto, outra)) {
				BigDecimal desconto = PrevidenciaCalculosProcessadosUtil.descontoPrevidencia(calculo);
				if (desconto.signum() != 0 && rc != null) {
					rc.append("Desconto previdência férias da matrícula " + outra.getMatricula() + ": " + desconto);
				}
				total = total.add(desconto);
			}
		}
		return total;
	}

	/**
	 * The other matrículas are found from the first entry's physical person. Any matrícula in the
	 * given list is left out, and ids guards against the same matrícula appearing twice.
	 */
	private List<SrhPessoaPublicaModel> outrasMatriculas(Contexto contexto, List<SrhPessoaPublicaModel> pessoasPublicas) {
		List<SrhPessoaPublicaModel> outras = new ArrayList<SrhPessoaPublicaModel>();
		List<Integer> ids = new ArrayList<Integer>();
		for (SrhPessoaPublicaModel pp : pessoasPublicas) {
			ids.add(pp.getIdPessoaPublica());
		}
		// Passing false drops the first entry itself, and the ids check removes the rest of the
		// given list.
		for (SrhPessoaPublicaModel pp : PrevidenciaCalculosProcessadosUtil.matriculasDaPessoa(contexto, pessoasPublicas.get(0), false)) {
			if (!ids.contains(pp.getIdPessoaPublica())) {
				outras.add(pp);
				ids.add(pp.getIdPessoaPublica());
			}
		}
		return outras;
	}
}

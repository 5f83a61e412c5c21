/*
 * Builds the simplified IRRF deduction items for the given verbas, capped by the value of a
 * grouper named in each verba's formula. processar returns nothing for persons not on the
 * simplified regime and for a missing or non-positive discount. For each verba it asks
 * controleVerbaExecutada whether that person already had it in the competence, sizes the value and
 * has criarItemCalculo build the item. Each item built is recorded, so later calls on this
 * instance skip that verba for the same person.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.calculo;

import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.business.remessa.dirf.PeriodoDeducaoIrrfSimplificado;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.ControleVerbaExecutada;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.RecalculoRetroativoCriarItemCalculo;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recomputes the verbas of the simplified IRRF deduction (ValorDeducaoIrrfSimplificado) for a
 * calculation of a person who opted for it: the monthly simplified discount of the period in
 * force, limited to the base of the grouper named in the verba's formula. The deduction is once
 * per physical person and competence: the first calculation gets it, the others are skipped.
 */
public class ProcessadorDeducaoIrrfSimplificadoReprocessarVerbaEsocial {

	/**
	 * Captures the grouper number from the formula, ignoring case and allowing spaces:
	 * "valordeducaoirrfsimplificado( CodAgrupador = 15" gives 15.
	 */
	private static final Pattern CODIGO_AGRUPADOR = Pattern.compile("ValorDeducaoIrrfSimplificado\\s*\\(\\s*CodAgrupador\\s*=\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

	private final RecalculoRetroativoCriarItemCalculo criarItemCalculo;
	/**
	 * Held per instance, so the once-per-person rule spans only calls made on the same processor.
	 */
	private final ControleVerbaExecutada controleVerbaExecutada = new ControleVerbaExecutada();

	public ProcessadorDeducaoIrrfSimplificadoReprocessarVerbaEsocial(RecalculoRetroativoCriarItemCalculo criarItemCalculo) {
		this.criarItemCalculo = criarItemCalculo;
	}

	public List<SrhItemCalculoModel> processar(List<SrhVerbaModel> listaVerbas, SrhCalculoModel calculo, List<PeriodoDeducaoIrrfSimplificado> periodos) {
		List<SrhItemCalculoModel> itensProcessados = new ArrayList<>();
		if (listaVerbas == null || listaVerbas.isEmpty() || periodos == null || periodos.isEmpty()) {
			return itensProcessados;
		}
		if (!TpCalculoImpostoRendaType.SIMPLIFICADO.equals(calculo.getPessoaPublica().getTipoCalculoImpostoRenda())) {
			return itensProcessados;
		}
		// Only the first period's discount is used, so the order of the list decides which one
		// applies.
		BigDecimal desconto = periodos.get(0).getValorDeducao();
		if (desconto == null || desconto.compareTo(BigDecimal.ZERO) <= 0) {
			return itensProcessados;
		}
		// Keyed by the physical person, so two registrations of the same person share a single
		// deduction.
		Integer codPessoa = calculo.getPessoaPublica().getPessoaFisica().getCodPessoa();
		for (SrhVerbaModel verba : listaVerbas) {
			if (!controleVerbaExecutada.validaVerba(codPessoa, verba, calculo.getCompetencia())) {
				continue;
			}
			BigDecimal valor = desconto;
			Integer nrAgrupador = obterCodigoAgrupador(verba);
			if (nrAgrupador != null) {
				BigDecimal base = criarItemCalculo.somarValorAgrupador(calculo, nrAgrupador);
				// The base caps the discount and is floored at zero: a discount of 600 with base
				// 450 gives 450, base -20 gives 0, and base 900 gives 600.
				valor = base.compareTo(desconto) < 0 ? base.max(BigDecimal.ZERO) : desconto;
			}
			SrhItemCalculoModel item = criarItemCalculo.criarItemCalculo(verba, calculo, valor);
			// A null item is not recorded, so another calculation of the same person can still
			// receive the verba.
			if (item != null) {
				itensProcessados.add(item);
				controleVerbaExecutada.adicionarVerbaPessoaProcessada(codPessoa, item);
			}
		}
		return itensProcessados;
	}

	private Integer obterCodigoAgrupador(SrhVerbaModel verba) {
		if (verba.getDsVerbaFormula() == null) {
			return null;
		}
		Matcher matcher = CODIGO_AGRUPADOR.matcher(verba.getDsVerbaFormula());
		return matcher.find() ? Integer.valueOf(matcher.group(1)) : null;
	}
}

package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the calculation items of the recalculation (not saved here) and sums a calculation's items
 * by verba grouper, as VlTotalAgrupador does when the calculation runs.
 */
public class RecalculoRetroativoCriarItemCalculo {

	private final Conexao conexao;
	/**
	 * Cached per instance: each grouper is queried once per run, and changes to groupers during
	 * the run are not seen.
	 */
	private final Map<Integer, Set<Integer>> verbasPorAgrupador = new HashMap<>();

	public RecalculoRetroativoCriarItemCalculo(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A new item of the verba in the calculation, in the calculation's competence; null when the
	 * value is missing or not positive (nothing to pay).
	 */
	public SrhItemCalculoModel criarItemCalculo(SrhVerbaModel verba, SrhCalculoModel calculo, BigDecimal valor) {
		// Callers must handle null. Zero, negative and missing values create no item.
		if (valor == null || valor.compareTo(BigDecimal.ZERO) <= 0) {
			return null;
		}
		SrhItemCalculoModel item = new SrhItemCalculoModel();
		item.setCalculo(calculo);
		item.setVerba(verba);
		item.setCompetencia(calculo.getCompetencia());
		item.setValor(valor);
		return item;
	}

	/** Sum of the calculation's items whose verba belongs to the grouper with that number. */
	public BigDecimal somarValorAgrupador(SrhCalculoModel calculo, Integer nrAgrupador) {
		Set<Integer> verbas = obterVerbasDoAgrupador(nrAgrupador);
		BigDecimal total = BigDecimal.ZERO;
		if (calculo.getItens() != null) {
			for (SrhItemCalculoModel item : calculo.getItens()) {
				// Items without a value are skipped. The item's verba must be loaded, which
				// obterCalculos fetches.
				if (item.getValor() != null && verbas.contains(item.getVerba().getNrVerba())) {
					total = total.add(item.getValor());
				}
			}
		}
		return total;
	}

	@SuppressWarnings("unchecked")
	private Set<Integer> obterVerbasDoAgrupador(Integer nrAgrupador) {
		return verbasPorAgrupador.computeIfAbsent(nrAgrupador, nr -> {
			ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
			consulta.concatenar(" SELECT agrupadorVerba.verba.nrVerba FROM SrhAgrupadorVerbaModel agrupadorVerba ");
			consulta.concatenar(" WHERE agrupadorVerba.agrupador.nrAgrupador = :nrAgrupador ");
			consulta.concatenar(" AND agrupadorVerba.verba.entidade.codEntidade = :codEntidade ");
			consulta.adicionarParametro("nrAgrupador", nr);
			// Restricted to the session's entity. The connection's session must be an
			// AuxSessionModel.
			consulta.adicionarParametro("codEntidade", ((AuxSessionModel) conexao.getSessao()).getCodEntidade());
			List<Integer> numeros = conexao.buscar(consulta);
			// A grouper with no verbas caches an empty set, so its sum is zero.
			return new HashSet<Integer>(numeros);
		});
	}
}

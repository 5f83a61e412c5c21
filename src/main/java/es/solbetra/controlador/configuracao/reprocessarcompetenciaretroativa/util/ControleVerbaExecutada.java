package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Memory of a recalculation run for the verbas paid once per physical person: per person and
 * competence, the base accumulated over the person's calculations, the item already produced for
 * each verba, and the stored items of the other calculations that duplicate it (to be deleted).
 */
public class ControleVerbaExecutada {

	/** codPessoa -> idCompetencia -> accumulated base. */
	private final Map<Integer, Map<Integer, BigDecimal>> basesPorPessoaCompetencia = new HashMap<>();
	/** codPessoa -> idCompetencia -> nrVerba -> item produced. */
	private final Map<Integer, Map<Integer, Map<Integer, SrhItemCalculoModel>>> itensPorPessoaCompetencia = new HashMap<>();
	/** id of the stored duplicate item -> its log line. */
	private final Map<Integer, String> listItensDuplicadosVerbaCalculoPorPF = new LinkedHashMap<>();

	public boolean pessoaContainsBaseCompetencia(Integer codPessoa, Integer idCompetencia) {
		return basesPorPessoaCompetencia.containsKey(codPessoa) && basesPorPessoaCompetencia.get(codPessoa).containsKey(idCompetencia);
	}

	public BigDecimal recuperaValorBaseByPessoaAndCompetencia(Integer codPessoa, Integer idCompetencia) {
		if (!pessoaContainsBaseCompetencia(codPessoa, idCompetencia)) {
			// An unknown person or competence reads as a zero base, so callers can accumulate
			// without checking first.
			return BigDecimal.ZERO;
		}
		return basesPorPessoaCompetencia.get(codPessoa).get(idCompetencia);
	}

	public void addValorBaseByPessoaAndCompetencia(Integer codPessoa, Integer idCompetencia, BigDecimal valorBase) {
		// Replaces rather than adds: the caller passes the already accumulated total. atualiza
		// does the same thing.
		basesPorPessoaCompetencia.computeIfAbsent(codPessoa, c -> new HashMap<>()).put(idCompetencia, valorBase);
	}

	public void atualizaValorBaseByPessoaAndCompetencia(Integer codPessoa, Integer idCompetencia, BigDecimal valorBase) {
		addValorBaseByPessoaAndCompetencia(codPessoa, idCompetencia, valorBase);
	}

	/** True while the verba has not been produced yet for the person in the competence. */
	public boolean validaVerba(Integer codPessoa, SrhVerbaModel verba, SrhCompetenciaModel competencia) {
		return obterItemProcessado(codPessoa, competencia.getIdCompetencia(), verba.getNrVerba()) == null;
	}

	public void adicionarVerbaPessoaProcessada(Integer codPessoa, SrhItemCalculoModel item) {
		// Keyed by the item's competence, which criarItemCalculo copies from the calculation.
		itensPorPessoaCompetencia.computeIfAbsent(codPessoa, c -> new HashMap<>()).computeIfAbsent(item.getCompetencia().getIdCompetencia(), c -> new HashMap<>())
				.put(item.getVerba().getNrVerba(), item);
	}

	/** The item already produced for the person takes the new value (the base grew). */
	public void alterarValorVerbaPessoaJaProcessada(Integer codPessoa, BigDecimal valor, Integer nrVerba, Integer idCompetencia) {
		SrhItemCalculoModel item = obterItemProcessado(codPessoa, idCompetencia, nrVerba);
		if (item != null) {
			// Changes the same instance the processor already returned, so lists holding that item
			// see the new value.
			item.setValor(valor);
		}
	}

	/** A stored item of another calculation of the same person for an already produced verba. */
	public void adicionarItemDuplicado(SrhItemCalculoModel item) {
		// An item without an id was never stored, so there is nothing to delete and it is ignored.
		if (item == null || item.getIdItemCalculo() == null) {
			return;
		}
		StringBuilder log = new StringBuilder();
		log.append(item.getCalculo().getCompetencia().getDescricao()).append(";");
		log.append(item.getCalculo().getPessoaPublica().getMatricula()).append(";");
		log.append(item.getCalculo().getPessoaPublica().getNome()).append(";");
		log.append(item.getCalculo().getTpCalculo() == null ? "" : item.getCalculo().getTpCalculo().getDescription()).append(";");
		log.append(item.getVerba().getNrVerba()).append(";").append(item.getVerba().getNmVerba()).append(";");
		// The value is written unrounded here, while the CSV's own item lines use two decimals.
		log.append(item.getValor() == null ? "" : item.getValor().toPlainString());
		// Insertion order drives the CSV. Adding the same id again replaces its line but keeps its
		// position.
		listItensDuplicadosVerbaCalculoPorPF.put(item.getIdItemCalculo(), log.toString());
	}

	public Map<Integer, String> getListItensDuplicadosVerbaCalculoPorPF() {
		return listItensDuplicadosVerbaCalculoPorPF;
	}

	private SrhItemCalculoModel obterItemProcessado(Integer codPessoa, Integer idCompetencia, Integer nrVerba) {
		Map<Integer, Map<Integer, SrhItemCalculoModel>> porCompetencia = itensPorPessoaCompetencia.get(codPessoa);
		// A missing person or competence means nothing has been produced yet.
		if (porCompetencia == null || porCompetencia.get(idCompetencia) == null) {
			return null;
		}
		return porCompetencia.get(idCompetencia).get(nrVerba);
	}
}

/*
 * Writes recalculated calculation items to the database and logs each outcome in a CSV collector.
 * processar uses one transaction: it first inserts or updates every calculated item in competência
 * order, then deletes the items flagged as wrongly duplicated for person-only verbas, and commits
 * only if both loops finish. An item is inserted when its calculation has no item for that verba,
 * updated when the stored value differs at two decimals, and otherwise left alone. getProgresso
 * maps the write loop onto the range 50 to 100, and getResultadoCSVProcessamento exposes the log
 * for reading after processar.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa;

import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.ReprocessarCompetenciaRetroativaRetornoCalculo;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.RecalculoRetroativoCsvResultado;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

public class ReprocessarCompetenciaRetroativaGravarResultado {
	
	/**
	 * Batch size: pending changes are flushed and the persistence context is cleared after every
	 * 50 writes, and separately after every 50 deletions.
	 */
	private static final Integer SINCRONIZAR_DADOS_COM_BD = 50;
	
	private final Conexao conexao;
	/**
	 * Set by processar to the number of items to write. getProgresso divides by it.
	 */
	private Integer quantidadeTotalCalculosParaGravar;
	private Integer quantidadeJaGravados = 0;
	private Integer quantidadeJaExcluidos = 0;
	private final RecalculoRetroativoCsvResultado resultadoCSVProcessamento; // Tolerância da matrícula já existente(fora o problema de duplicidade de verbas para Pessoa Fisica - OK/Já existe/Atualizado valor X por Y)s
	private final EntidadeModel entidade;
	
	public ReprocessarCompetenciaRetroativaGravarResultado(Conexao conexao, EntidadeModel entidade) {
		this.conexao = conexao;
		this.entidade = entidade;
		resultadoCSVProcessamento = new RecalculoRetroativoCsvResultado();
	}

	public void processar(ReprocessarCompetenciaRetroativaRetornoCalculo retornoCalculo) {
		
		List<SrhItemCalculoModel> itensCalculosCalculados = retornoCalculo.getItensCalculados();
		Map<Integer, String> idItensCalculadosDuplicadosParaVerbasSomentePF = retornoCalculo.getIdItensCalculadosDuplicadosParaVerbasSomentePF();

		this.quantidadeTotalCalculosParaGravar = itensCalculosCalculados.size();
		conexao.beginTransaction(); 
		try {
			resultadoCSVProcessamento.adicionarEntidade(entidade);
			
			// Sorting by competenciaComoUnicoInt writes older competências first; the order does
			// not change which items are written.
			for (SrhItemCalculoModel itemCalculo: Ordenador.ordenarAsc(itensCalculosCalculados, new String[] { "competencia.competenciaComoUnicoInt" })) {
				
				processarItemCalculo(itemCalculo);
				quantidadeJaGravados++;
				// For example, with 120 items the context is flushed and cleared after the 50th
				// and the 100th items.
				if ((quantidadeJaGravados % SINCRONIZAR_DADOS_COM_BD) == 0) {
					limparEntityManager();
				}
			}
			// Após processar todos os itens do cálculo, processar os itens de cálculo que foram duplicados indevidamente para Verbas somente PF 
			for (Integer idItemCalculo: idItensCalculadosDuplicadosParaVerbasSomentePF.keySet()) {
				String log =  idItensCalculadosDuplicadosParaVerbasSomentePF.get(idItemCalculo);
				
				processarExclusaoItemCalculo(idItemCalculo, log);
				quantidadeJaExcluidos++;
				if ((quantidadeJaExcluidos % SINCRONIZAR_DADOS_COM_BD) == 0) {
					limparEntityManager();
				}
			}
			// The commit comes after both loops, so a failed deletion also discards every insert
			// and update from the first loop.
			conexao.commitTransaction();
		} catch (Exception e) {
			// Rolls back before rethrowing, so nothing from this run is kept, though the CSV
			// collector still holds the rows added before the failure.
			conexao.rollbackTransaction(); 
			throw new RuntimeException("Erro ao processar " + TpTarefaType.CALCULO_VERBAS_ESOCIAL.getDescription() + "\r\n" + e.getMessage(), e);
		}
	}
	
	public Double getProgresso() {
		// Returns 50 until the first item is written, then 50 plus the written fraction times 50.
		// For example, 30 of 120 gives 50 + 0.25 × 50 = 62.5. Deletions do not change it, so it
		// stays at 100 during the deletion loop.
		if (TreatNull.getInteger(this.quantidadeTotalCalculosParaGravar) != 0 && TreatNull.getInteger(this.quantidadeJaGravados) != 0) {
			return 50D + (this.quantidadeJaGravados / (double) this.quantidadeTotalCalculosParaGravar) * 50D;
		} else {
			return 50D;
		}
	}

	private void processarItemCalculo(SrhItemCalculoModel itemCalculo) {

		// Looks for an item with the same verba number among the items of the same calculation.
		SrhItemCalculoModel itemCalculoJaGravadoNoBanco = obterItemCalculoJaGravado(itemCalculo.getCalculo().getItens(), itemCalculo.getVerba().getNrVerba());
		if (itemCalculoJaGravadoNoBanco != null) {
			// Both values are null-treated and rounded half-up to two decimals before the
			// comparison. So 10.004 stored and 10.001 calculated count as equal (both 10.00), and
			// the row is only logged.
			final BigDecimal valorJaGravadoNoBanco = TreatNull.getBigDecimal(itemCalculoJaGravadoNoBanco.getValor()).setScale(2, RoundingMode.HALF_UP);
			final BigDecimal valorCalculoAtual = TreatNull.getBigDecimal(itemCalculo.getValor()).setScale(2, RoundingMode.HALF_UP);
			if (valorJaGravadoNoBanco.compareTo(valorCalculoAtual) == 0) {
				resultadoCSVProcessamento.adicionarNovaLinha(itemCalculo, "Verba já existe no cálculo da matrícula (gravado)");
				return; 
			}
		}
		
		if (itemCalculoJaGravadoNoBanco == null) {
			resultadoCSVProcessamento.adicionarNovaLinha(itemCalculo, "OK (gravado)");
			conexao.inserir(itemCalculo);
		} else {
			// The log shows the stored value as it is and the new value rounded, but the stored
			// item receives the unrounded new value.
			resultadoCSVProcessamento.adicionarNovaLinha(itemCalculo, "Valor atualizado De: " + itemCalculoJaGravadoNoBanco.getValor()  + " Para: " +  itemCalculo.getValor().setScale(2, RoundingMode.HALF_UP));
			itemCalculoJaGravadoNoBanco.setValor(itemCalculo.getValor());
			conexao.atualizar(itemCalculoJaGravadoNoBanco);
		}
	}

	private void processarExclusaoItemCalculo(Integer idItemCalculo, String log) {
		
		ConsultaComParametros deleteFuncoes = new ConsultaComParametros();
		// The function rows that point at the item are deleted first, so no
		// SrhItemFuncaoCalculoModel row is left referring to a removed item. These HQL bulk
		// deletes go straight to the database, bypassing entities already loaded.
		deleteFuncoes.concatenar(" DELETE FROM SrhItemFuncaoCalculoModel ifc WHERE ifc.itemCalculo.idItemCalculo = :idItemCalculo ");
		deleteFuncoes.adicionarParametro("idItemCalculo", idItemCalculo);
		conexao.executarHql(deleteFuncoes);
		
		ConsultaComParametros deleteItem = new ConsultaComParametros();
		deleteItem.concatenar(" DELETE FROM SrhItemCalculoModel WHERE idItemCalculo = :idItemCalculo ");
		deleteItem.adicionarParametro("idItemCalculo", idItemCalculo);
		conexao.executarHql(deleteItem);
		
		resultadoCSVProcessamento.adicionarNovaLinha(log, "Item duplicado excluído(Verbas somente Pessoa física)");
	}

	private SrhItemCalculoModel obterItemCalculoJaGravado(List<SrhItemCalculoModel> itens, Integer nrVerba) {
		// The search is linear and returns the first item whose verba number matches, or null if
		// none does.
		for (SrhItemCalculoModel itemCalculo : itens) {
			if (itemCalculo.getVerba().getNrVerba().equals(nrVerba)) {
				return itemCalculo;
			}
		}
		return null;
	}
	
	private void limparEntityManager() {
		// flush sends pending inserts and updates within the open transaction, and clear then
		// detaches every managed entity so that entities from earlier batches are no longer
		// tracked.
		conexao.getEntityManager().flush();
		conexao.getEntityManager().clear();
	}

	public RecalculoRetroativoCsvResultado getResultadoCSVProcessamento() {
		return resultadoCSVProcessamento;
	}
}

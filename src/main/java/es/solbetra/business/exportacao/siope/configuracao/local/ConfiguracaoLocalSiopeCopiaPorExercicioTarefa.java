/*
 * Runs as a managed task, and setSessao must be called before executaTarefaGerenciada because the
 * connection, the BO and the target entity all come from that session. The whole copy is one
 * transaction on a connection closed by try-with-resources. Each new link is flushed as soon as it
 * is inserted so that later duplicate checks in the loop see it. Any runtime failure rolls back
 * every link inserted so far and rethrows.
 */
package es.solbetra.business.exportacao.siope.configuracao.local;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.exportacao.siope.SrhConfiguracaoLocalSiopeModel;

/**
 * Copia os vínculos de local SIOPE de um exercício para o outro: cada local de exercício de origem
 * é trocado pelo mesmo local no exercício de destino; os locais que não existem no destino ou que
 * já têm vínculo lá ficam de fora.
 */
public class ConfiguracaoLocalSiopeCopiaPorExercicioTarefa implements TarefaGerenciavelComConexao {

	private Integer nrAnoExercicioOrigem;
	private Integer nrAnoExercicioDestino;
	private AuxSessionModel auxSession;
	/**
	 * Stays null while the copy runs and becomes 100 only after a successful commit; there is no
	 * partial value.
	 */
	private Integer progresso;

	public ConfiguracaoLocalSiopeCopiaPorExercicioTarefa(Integer nrAnoExercicioOrigem, Integer nrAnoExercicioDestino) {
		this.nrAnoExercicioOrigem = nrAnoExercicioOrigem;
		this.nrAnoExercicioDestino = nrAnoExercicioDestino;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			ConfiguracaoLocalSiopeBO bo = new ConfiguracaoLocalSiopeBO(conexao, auxSession);
			// Loaded once and set on every copy, so new links belong to the session's entity
			// whatever the source row says.
			EntidadeModel entidade = conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade());
			conexao.beginTransaction();
			try {
				for (SrhConfiguracaoLocalSiopeModel origem : bo.buscarConfiguracoesPorExercicio(nrAnoExercicioOrigem)) {
					// Source and target are matched by location code: a source link on location 15
					// goes to the record of location 15 in the target year.
					Scp55LocalExercicioModel localDestino = bo.buscarLocalExercicio(origem.getLocalExercicio().getLocal().getPk().getCodLocal(), nrAnoExercicioDestino);
					// The probe edit has no id, so a link inserted earlier in this same loop also
					// blocks a second source link that maps to the same target.
					if (localDestino == null || bo.existeConfiguracaoParaLocalExercicio(localDestino.getIdLocalExercicio())) {
						continue;
					}
					SrhConfiguracaoLocalSiopeModel copia = new SrhConfiguracaoLocalSiopeModel();
					copia.setEntidade(entidade);
					copia.setLocalExercicio(localDestino);
					// Only the SIOPE code and description are carried over from the source row.
					copia.setCodigoLocalSiope(origem.getCodigoLocalSiope());
					copia.setDescricaoLocalSiope(origem.getDescricaoLocalSiope());
					conexao.inserir(copia);
					// Flushing here lets the next existeConfiguracaoParaLocalExercicio count see
					// this row within the same transaction.
					conexao.flush();
				}
				conexao.commitTransaction();
				progresso = 100;
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.COPIA_CONFIGURACAO_LOCAL_SIOPE;
	}

	@Override
	public String getParametros() {
		return "Exercício de origem: " + nrAnoExercicioOrigem + "\nExercício de destino: " + nrAnoExercicioDestino;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return null;
	}

	@Override
	public Integer getProgresso() {
		return progresso;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}

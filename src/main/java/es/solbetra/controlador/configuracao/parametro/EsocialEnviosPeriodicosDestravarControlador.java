/*
 * Finds the session entity's eSocial apuration periods that are in GERANDO status, are not
 * cancelled and have no periodic event pointing at them, then deletes them and reports the result
 * in a text file. destravarEnvioEventosPeriodicos only hands an
 * EsocialEnviosPeriodicosDestravarTarefa to GerenciadorDeTarefas on a new thread and returns at
 * once. limpaPeriodoApuracaoTravado runs the query and all deletions in one transaction on the
 * given DaoBase, so either every listed period is removed or none is.
 */
package es.solbetra.controlador.configuracao.parametro;

import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;

import java.util.List;

public class EsocialEnviosPeriodicosDestravarControlador {

	public void destravarEnvioEventosPeriodicos(DaoBase dao) {
		
		EsocialEnviosPeriodicosDestravarTarefa tarefa = new EsocialEnviosPeriodicosDestravarTarefa();
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, dao);
		gerenciador.executaTarefaEmNovaThread();
	}

	@SuppressWarnings("unchecked")
	private List<SrhEsocialPeriodoApuracaoModel> buscarPeriodoApuracaoTravado(DaoBase dao){
		
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEsocialPeriodoApuracaoModel.class);
		consulta.concatenar(" SELECT esocialPeriodoApuracao ");
		consulta.concatenar(" FROM SrhEsocialPeriodoApuracaoModel esocialPeriodoApuracao ");
		consulta.concatenar(" WHERE esocialPeriodoApuracao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND esocialPeriodoApuracao.status = :status ");
		consulta.concatenar(" AND esocialPeriodoApuracao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar(" SELECT 1 ");
		consulta.concatenar(" FROM SrhEsocialPeriodicoModel periodico ");
		consulta.concatenar(" JOIN periodico.eventoPeriodico eventoPeriodico ");
		consulta.concatenar(" WHERE eventoPeriodico.periodoApuracao = esocialPeriodoApuracao.idEsocialPeriodoApuracao ");
		consulta.concatenar(" ) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("status", EsocialPeriodoApuracaoStatus.GERANDO);
		return (List<SrhEsocialPeriodoApuracaoModel>) dao.buscar(consulta);
	}
	
	public Arquivo limpaPeriodoApuracaoTravado(DaoBase dao) {

		// The transaction opens before the try, so the rollback in the catch covers a failure in
		// the query as well as in any deletion.
		dao.beginTransaction();
		StringBuilder conteudo = new StringBuilder();
		conteudo.append("Destravado registros de eventos periódicos abaixo: \r\n");
		
		try {
			List<SrhEsocialPeriodoApuracaoModel> listaRegistros = buscarPeriodoApuracaoTravado(dao);
			if (!listaRegistros.isEmpty()) {
				for (SrhEsocialPeriodoApuracaoModel periodoApuracao : listaRegistros) {
					// Each removed period adds two lines: its apuration type, then its competência
					// as month/year.
					conteudo.append("Tipo: " + periodoApuracao.getTipoApuracao() + "\r\n");
					conteudo.append("Competência: " + periodoApuracao.getMes() + "/" + periodoApuracao.getAno()+"\r\n");
					dao.excluir(periodoApuracao);
				}
			} else {
				conteudo.append("Nenhum registro encontrado. \r\n");
			}
			dao.commitTransaction();
			
		} catch (Exception e) {
			e.printStackTrace();
			dao.rollbackTransaction();
			// On failure the partial list is dropped, so the file never names periods whose
			// deletion was rolled back.
			conteudo.setLength(0);
			conteudo.append("Erro ao destravar registros de eventos periódicos; nenhuma alteração foi gravada. \r\n");
		}
		// getBytes() without a charset encodes with the platform default, so the accented text can
		// come out differently on different servers.
		return new Arquivo("RegistrosDestravados.txt", conteudo.toString().getBytes());
	}
}

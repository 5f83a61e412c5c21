package es.solbetra.controlador.esocial.integracao.config.periodicos.exclusao;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.esocial.periodicos.EsocialEventosPeriodicosBO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.EsocialPeriodicosUtils;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoGeracaoType;

import java.util.List;

/**
 * Removes from the SRH the periodic records of a period that were generated and not yet handed to
 * the transmission (nothing is sent to eSocial: a record already sent needs an S-3000 instead).
 * Periodic generation covers the monthly or annual events, rescisão generation the S-2299 and
 * S-2399; a CPF or a matrícula narrows it to one worker.
 */
public class EsocialExclusaoEventosPeriodicos {
	
	private AuxSessionModel auxSession;
	private Conexao conexao;

	public EsocialExclusaoEventosPeriodicos(AuxSessionModel auxSession, Conexao conexao) {
		this.auxSession = auxSession;
		this.conexao = conexao;
	}

	/**
	 * Owns its transaction. Returns nothing; the counts of the events touched are brought up to
	 * date, and an event left without records is removed.
	 */
	public void processarExclusaoSomenteSRH(Integer mes, Integer ano, String cpf, Integer matricula, EsocialTipoGeracaoType tipoGeracao,
			EsocialApuracaoType tipoApuracao, EsocialEventosPeriodicosBO bo) {
		
		List<EsocialEventosPeriodicosType> eventos = recuperarEventos(tipoGeracao, tipoApuracao);
		// An empty CPF means no CPF filter. A null matrícula is passed on unchanged.
		String filtroCpf = (cpf == null || cpf.isEmpty()) ? null : cpf;
		
		conexao.beginTransaction();
		try {
			for (EsocialEventosPeriodicosType evento : eventos) {
				// Only GERADO records are fetched, so records in any other status stay untouched.
				List<SrhEsocialPeriodicoModel> registros = bo.buscarRegistrosPeriodicos(mes, ano, filtroCpf, matricula, tipoApuracao, evento, EsocialPeriodicoEnvioStatus.GERADO);
				// An event with nothing to remove keeps its count unchanged.
				if (registros.isEmpty()) {
					continue;
				}
				
				for (SrhEsocialPeriodicoModel registro : registros) {
					excluirRegistro(registro);
				}
				
				SrhEsocialEventoPeriodicoModel eventoPeriodico = bo.buscarEventoPeriodico(mes, ano, tipoApuracao, evento);
				if (eventoPeriodico != null) {
					// The count drops by the number removed. For example, 10 with 3 removed leaves
					// 7. At zero or below, the event row itself is removed.
					int restantes = eventoPeriodico.getQuantidade() - registros.size();
					if (restantes <= 0) {
						conexao.excluir(eventoPeriodico);
					} else {
						eventoPeriodico.setQuantidade(restantes);
						conexao.atualizar(eventoPeriodico);
					}
				}
			}
			conexao.commitTransaction();
		} catch (RuntimeException e) {
			conexao.rollbackTransaction();
			throw e;
		}
		// The deletions are bulk HQL, which bypasses the persistence context. Clearing drops the
		// stale entities, so later reads on this Conexao see the database. This runs only after a
		// successful commit.
		conexao.getEntityManager().clear();
	}
	
	/**
	 * The envio data refers to the record through esocialPeriodico, so it is deleted first. The
	 * other order would leave it referring to a removed record.
	 */
	private void excluirRegistro(SrhEsocialPeriodicoModel registro) {
		ConsultaComParametros exclusaoDados = new ConsultaComParametros();
		exclusaoDados.concatenar(" DELETE FROM SrhEsocialPeriodicoDadosEnvioModel dados WHERE dados.esocialPeriodico.idEsocialPeriodico = :idEsocialPeriodico ");
		exclusaoDados.adicionarParametro("idEsocialPeriodico", registro.getIdEsocialPeriodico());
		conexao.executarHql(exclusaoDados);
		
		ConsultaComParametros exclusaoRegistro = new ConsultaComParametros();
		exclusaoRegistro.concatenar(" DELETE FROM SrhEsocialPeriodicoModel registro WHERE registro.idEsocialPeriodico = :idEsocialPeriodico ");
		exclusaoRegistro.adicionarParametro("idEsocialPeriodico", registro.getIdEsocialPeriodico());
		conexao.executarHql(exclusaoRegistro);
	}
	
	private List<EsocialEventosPeriodicosType> recuperarEventos(EsocialTipoGeracaoType tipoGeracao, EsocialApuracaoType tipoApuracao) {
		// Rescisão generation takes precedence over the apuração type.
		if (EsocialTipoGeracaoType.RESCISAO.equals(tipoGeracao)) {
			return EsocialPeriodicosUtils.EVENTOS_PERIODICOS_MENSAIS_RESCISAO;
		}
		if (EsocialApuracaoType.ANUAL.equals(tipoApuracao)) {
			return EsocialPeriodicosUtils.EVENTOS_PERIODICOS_ANUAIS;
		}
		return EsocialPeriodicosUtils.EVENTOS_PERIODICOS_MENSAIS;
	}
}

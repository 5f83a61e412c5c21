package es.solbetra.controlador.esocial.integracao.config.periodicos.status;

import es.dao.Conexao;
import es.solbetra.business.esocial.periodicos.EsocialEventosPeriodicosBO;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

import java.util.List;

/**
 * Brings each generated event of a period in line with its records: the count is the number of
 * records, and the event is ENVIADO only when every record was accepted by the eSocial service. An
 * event left without records is removed.
 */
public class EsocialEventosPeriodicosAtualizadorStatus {
	
	private Integer codEntidade;
	private Conexao conexao;
	
	public EsocialEventosPeriodicosAtualizadorStatus(Integer codEntidade, Conexao conexao) {
		this.codEntidade = codEntidade;
		this.conexao = conexao;
	}

	/**
	 * Runs in its own transaction unless the caller already opened one.
	 */
	public void atualizarStatusDosEventosPeriodicos(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, Conexao conexao) {
		// The conexao passed in wins. The one given to the constructor is used only when this
		// argument is null.
		Conexao con = conexao != null ? conexao : this.conexao;
		EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(codEntidade, con);
		// A transaction the caller already opened is neither committed nor rolled back here. The
		// caller owns it, and an exception is only rethrown.
		boolean transacaoPropria = !con.transacaoEstaAtiva();
		
		if (transacaoPropria) {
			con.beginTransaction();
		}
		try {
			for (SrhEsocialEventoPeriodicoModel evento : bo.buscarEventosPeriodicos(mes, ano, tipoApuracao)) {
				// Null CPF, matrícula and status return every record of the event, in any status.
				List<SrhEsocialPeriodicoModel> registros = bo.buscarRegistrosPeriodicos(mes, ano, null, null, tipoApuracao, evento.getEvento(), null);
				
				if (registros.isEmpty()) {
					con.excluir(evento);
					continue;
				}
				
				// The first record that is not ENVIADO keeps the event GERADO.
				boolean todosEnviados = true;
				for (SrhEsocialPeriodicoModel registro : registros) {
					if (!EsocialPeriodicoEnvioStatus.ENVIADO.equals(registro.getStatus())) {
						todosEnviados = false;
						break;
					}
				}
				// The count is replaced by the real number of records. For example, a stored 10
				// with 8 records becomes 8.
				evento.setQuantidade(registros.size());
				evento.setStatus(todosEnviados ? EsocialPeriodicoEnvioStatus.ENVIADO : EsocialPeriodicoEnvioStatus.GERADO);
				con.atualizar(evento);
			}
			if (transacaoPropria) {
				con.commitTransaction();
			}
		} catch (RuntimeException e) {
			if (transacaoPropria) {
				con.rollbackTransaction();
			}
			throw e;
		}
	}
}

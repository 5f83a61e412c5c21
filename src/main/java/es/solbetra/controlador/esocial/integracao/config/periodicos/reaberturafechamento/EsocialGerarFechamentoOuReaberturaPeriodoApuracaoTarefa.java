/*
 * Stores the closing or reopening event of an existing period of apuração as a GERADO record, with
 * its DTO converted to JSON; nothing is transmitted here. It reads and checks the eSocial
 * parameters, then loads the period and fails if it is missing. It builds the DTO, filling
 * evtRemun and evtPgtos for S-1299 only, adds the employer, access key and endpoint data, and
 * inserts the record in a single transaction. The constructor supplies the session, and setSessao
 * replaces it only with a non-null one.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.reaberturafechamento;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.esocial.periodicos.EsocialEventosPeriodicosBO;
import es.solbetra.controlador.esocial.integracao.config.ConfigIntegracaoEsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import es.solbetra.controlador.exportacao.esocial.equiplano.parametro.ParametrosEsocialVO;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialReaberturaFechamentoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventoReaberturaFechamentoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Records the closing (S-1299) or the reopening (S-1298) of a period of apuração, with the JSON to
 * be transmitted, as GERADO; sending it is a separate step.
 */
public class EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa implements TarefaGerenciavelComConexao {
	
	/**
	 * The period counts as having remuneration when it has at least one of these three event
	 * types.
	 */
	private static final List<EsocialEventosPeriodicosType> EVENTOS_REMUNERACAO = Arrays.asList(EsocialEventosPeriodicosType.S_1200,
			EsocialEventosPeriodicosType.S_1202, EsocialEventosPeriodicosType.S_1207);
	
	private AuxSessionModel auxSession;
	private Integer mes;
	private Integer ano;
	private EsocialApuracaoType tipoApuracao;
	private EsocialEventoReaberturaFechamentoType evento;

	public EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa(AuxSessionModel auxSession, Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, EsocialEventoReaberturaFechamentoType evento) {
		this.auxSession = auxSession;
		this.mes = mes;
		this.ano = ano;
		this.tipoApuracao = tipoApuracao;
		this.evento = evento;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			ParametrosEsocialVO parametros = EsocialUtils.recuperarParametrosEsocial(auxSession.getCodEntidade(), conexao);
			// This check comes before any database write, so if it throws, nothing is stored.
			ConfigIntegracaoEsocialUtils.validaParametrosIntegracaoEsocialTarefa(parametros);
			
			EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
			SrhEsocialPeriodoApuracaoModel periodoApuracao = bo.buscarPeriodoApuracao(mes, ano, tipoApuracao);
			if (periodoApuracao == null) {
				// With month 6 the message reads "Não existe período de apuração 6/" followed by
				// the year, " - " and the apuração description.
				throw new InconsistenciasException("Não existe período de apuração " + mes + "/" + ano + " - " + tipoApuracao.getDescription() + ".");
			}
			
			EsocialReaberturaFechamentoEnvioDTO dto = new EsocialReaberturaFechamentoEnvioDTO(evento.getCodigoEvento(), new IdeEvento(mes, ano, tipoApuracao));
			// Only the closing carries the two flags; for S-1298 both stay null. Example: a period
			// with S-1200 and S-1210 gives S/S, one with only S-1207 gives S/N, and one with no
			// events gives N/N.
			if (EsocialEventoReaberturaFechamentoType.S_1299.equals(evento)) {
				List<SrhEsocialEventoPeriodicoModel> eventos = bo.buscarEventosPeriodicos(mes, ano, tipoApuracao);
				dto.setEvtRemun(possuiEvento(eventos, EVENTOS_REMUNERACAO) ? "S" : "N");
				dto.setEvtPgtos(possuiEvento(eventos, Arrays.asList(EsocialEventosPeriodicosType.S_1210)) ? "S" : "N");
			}
			dto.setCnpjEmpregador(auxSession.getEntidade().getCnpj());
			// The same entity CNPJ fills both the employer CNPJ and the registration number.
			dto.setNrInscEmpregador(auxSession.getEntidade().getCnpj());
			dto.setChaveDeAcesso(ConfigIntegracaoEsocialUtils.recuperarChaveAcesso(parametros));
			dto.setEndpoint(parametros.getEndpoint());
			dto.setCodEntidade(auxSession.getCodEntidade());
			dto.setUsuario(auxSession.getInfoUsuarioLogado());
			dto.setCompetenciaImplantacao(EsocialUtils.obterCompetenciaImplantacaoSrhFormatada(conexao, auxSession));
			
			// Only the insert runs inside the transaction. Because the JSON conversion is inside
			// the try, a RuntimeException from it also rolls back.
			conexao.beginTransaction();
			try {
				SrhEsocialReaberturaFechamentoModel registro = new SrhEsocialReaberturaFechamentoModel();
				registro.setEvento(evento);
				registro.setStatus(EsocialPeriodicoEnvioStatus.GERADO);
				registro.setPeriodoApuracao(periodoApuracao);
				registro.setDadosEnvio(dto.converteParaJson());
				registro.setDataGeracao(TreatDate.getAgoraTimestamp());
				conexao.inserir(registro);
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}
	
	/**
	 * Returns true at the first event whose type is in the list. An empty list of events gives
	 * false.
	 */
	private boolean possuiEvento(List<SrhEsocialEventoPeriodicoModel> eventos, List<EsocialEventosPeriodicosType> tipos) {
		for (SrhEsocialEventoPeriodicoModel evento : eventos) {
			if (tipos.contains(evento.getEvento())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.GERADOR_ENVIOS_FECHAMENTO_REABERTURA_ESOCIAL_EQUIPLANO;
	}

	@Override
	public String getParametros() {
		StringBuilder sb = new StringBuilder();
		// evento must be non-null here, or building the description throws.
		sb.append("Evento: ").append(evento.getCodigoEvento()).append("\n");
		sb.append("Mês: ").append(mes).append("\n");
		sb.append("Ano: ").append(ano).append("\n");
		sb.append("Tipo Apuração: ").append(tipoApuracao).append("\n");
		return sb.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return null;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// A null session keeps the one given to the constructor.
		if (sessao != null) {
			auxSession = (AuxSessionModel) sessao;
		}
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}

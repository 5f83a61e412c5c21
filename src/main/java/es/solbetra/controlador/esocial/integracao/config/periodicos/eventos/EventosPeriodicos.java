/*
 * Writes the sends that one generator produces for one event type into a calculation period.
 * Callers first run preCarregarDadosGeradorEnvios, which has the generator load its data for the
 * session's entity. registrarEnvios then asks the generator for sends and drops those whose person
 * already has a stored record. It raises or creates the period's counter row for this event type.
 * Finally it inserts, for each remaining send, a record row and a row holding the send serialised
 * to JSON. Duplicates are matched by CPF, and by CPF plus matricula for the two termination types.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.esocial.integracao.config.ConfigIntegracaoEsocialUtils;
import es.solbetra.controlador.exportacao.esocial.equiplano.parametro.ParametrosEsocialVO;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoDadosEnvioModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

import java.util.ArrayList;
import java.util.List;

public class EventosPeriodicos<T extends GeradorEnviosPeriodicos> {
	
	private AuxSessionModel auxSession;
	private EsocialEventosPeriodicosType tipoEvento;
	private T geradorEnvios;
	
	public EventosPeriodicos(T geradorEnvios, EsocialEventosPeriodicosType tipoEvento, AuxSessionModel auxSession) {
		this.auxSession = auxSession;
		this.tipoEvento = tipoEvento;
		this.geradorEnvios = geradorEnvios;
	}
	
	public void preCarregarDadosGeradorEnvios(Conexao conexao) {
		this.geradorEnvios.carregarDados(conexao, auxSession.getCodEntidade());
	}
	
	/**
	 * The lists of existing events and identifiers are used as given and are never added to. Two
	 * sends with the same CPF in one generated batch are therefore both kept.
	 */
	public void registrarEnvios(SrhEsocialPeriodoApuracaoModel periodoApuracao, ParametrosEsocialVO parametroEsocial, List<SrhEsocialEventoPeriodicoModel> eventosJaGerados, List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView> listaIdentificadoresDeRegistrosJaGerados, Conexao conexao, String competenciaImplantacao) {
		List<ObjetoBaseEnvioPeriodicosEsocial> envios = this.geradorEnvios.gerarEnvioEsocial();
		
		envios = filtrarEnviosJaGerados(envios, listaIdentificadoresDeRegistrosJaGerados);
		
		// If nothing is left after filtering, nothing is written and the counter row is not
		// touched.
		if ((envios == null) || (envios.isEmpty())) {
			return;
		}

		// The count added to the counter is taken after filtering, so it equals the number of rows
		// gravarEnvios inserts.
		SrhEsocialEventoPeriodicoModel eventoPeriodico = recuperarEventoPeriodicoCriandoCasoNaoExista(eventosJaGerados, this.tipoEvento, periodoApuracao, envios.size(), conexao);
		gravarEnvios(parametroEsocial, eventoPeriodico, envios, conexao, competenciaImplantacao);
	}
	
	private List<ObjetoBaseEnvioPeriodicosEsocial> filtrarEnviosJaGerados(List<ObjetoBaseEnvioPeriodicosEsocial> envios, List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView> listaIdentificadoresDeRegistrosJaGerados) {
		
		// A null or empty input comes back as it is. Otherwise a new list is built and the input
		// list is left unchanged.
		if ((envios != null) && (!envios.isEmpty())) {
			List<ObjetoBaseEnvioPeriodicosEsocial> enviosFiltratos = new ArrayList<>();
			for (ObjetoBaseEnvioPeriodicosEsocial envio : envios) {
				if (!possuiEnvio(envio, listaIdentificadoresDeRegistrosJaGerados)) { 
					enviosFiltratos.add(envio);
				}
			}
			
			return enviosFiltratos;
		}
		
		return envios;
	}
	
	private boolean possuiEnvio(ObjetoBaseEnvioPeriodicosEsocial envio, List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView> listaIdentificadoresDeRegistrosJaGerados) {
		
		// Each send is compared against the whole identifier list, so the cost grows with sends
		// times stored identifiers. A null list throws NullPointerException.
		for (EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView ideRegJaGerado : listaIdentificadoresDeRegistrosJaGerados) {
			
			// For terminations, the same CPF with another registration counts as new. For example,
			// with CPF X and registration 1 stored, a send for CPF X and registration 2 is kept.
			// For other types, any CPF match drops the send.
			if (ehRescisao()) {
				
				if (ideRegJaGerado.getCpf().equals(envio.getCpf()) && ideRegJaGerado.getMatricula().equals(envio.getMatricula())) {
					return true;
				}
			} else {
				if (ideRegJaGerado.getCpf().equals(envio.getCpf())) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	private boolean ehRescisao() {
		return EsocialEventosPeriodicosType.S_2299.equals(this.tipoEvento) || EsocialEventosPeriodicosType.S_2399.equals(this.tipoEvento);
	}
	
	private SrhEsocialEventoPeriodicoModel recuperarEventoPeriodicoCriandoCasoNaoExista(List<SrhEsocialEventoPeriodicoModel> eventosJaGerados, EsocialEventosPeriodicosType tipoEvento, SrhEsocialPeriodoApuracaoModel periodoApuracao, Integer totalRegistros, Conexao conexao) {
			
		// The first stored event of this type has the new count added and is updated; for example,
		// 10 stored plus 3 new gives 13. If none is found, a new row is created with status
		// GERADO, the session's entity, the period and the current timestamp.
		for (SrhEsocialEventoPeriodicoModel eventoExistente : eventosJaGerados) {
			if (eventoExistente.getEvento().equals(tipoEvento)) {
				eventoExistente.setQuantidade(eventoExistente.getQuantidade() + totalRegistros);
				return (SrhEsocialEventoPeriodicoModel) conexao.atualizar(eventoExistente);
			}
		}
		
		SrhEsocialEventoPeriodicoModel eventoPeriodico = new SrhEsocialEventoPeriodicoModel();
		eventoPeriodico.setEvento(tipoEvento);
		eventoPeriodico.setQuantidade(totalRegistros);
		eventoPeriodico.setStatus(EsocialPeriodicoEnvioStatus.GERADO);
		eventoPeriodico.setEntidade(new EntidadeModel());
		eventoPeriodico.getEntidade().setCodEntidade(this.auxSession.getCodEntidade());
		eventoPeriodico.setPeriodoApuracao(periodoApuracao);
		eventoPeriodico.setDataGeracao(TreatDate.getAgoraTimestamp());
		
		return (SrhEsocialEventoPeriodicoModel) conexao.inserir(eventoPeriodico);
	}
	
	private void gravarEnvios(ParametrosEsocialVO parametroEsocial, SrhEsocialEventoPeriodicoModel eventoPeriodico, List<ObjetoBaseEnvioPeriodicosEsocial> envios, Conexao conexao, String competenciaImplantacao) {
		
		// clear() detaches every entity the persistence context holds before the inserts, so later
		// changes to objects loaded earlier are not tracked.
		conexao.getEntityManager().clear();
		for (ObjetoBaseEnvioPeriodicosEsocial envio : envios) {
			envio = preencherParametrosEnvio(envio, parametroEsocial, competenciaImplantacao);
			SrhEsocialPeriodicoModel registroPeriodico = new SrhEsocialPeriodicoModel();
			registroPeriodico.setEventoPeriodico(eventoPeriodico);
			registroPeriodico.setEntidade(new EntidadeModel());
			registroPeriodico.getEntidade().setCodEntidade(this.auxSession.getCodEntidade());
			registroPeriodico.setIdSrh(envio.getIdSrh());
			registroPeriodico.setNomePessoa(envio.getNomePessoa());
			registroPeriodico.setCpf(envio.getCpf());
			registroPeriodico.setTipoPessoaCalculo(envio.getTipoRegistro());
			registroPeriodico.setMatricula(envio.getMatricula());
			registroPeriodico.setEvento(this.tipoEvento);
			registroPeriodico.setStatus(EsocialPeriodicoEnvioStatus.GERADO);
			// The instance returned by inserir is the one linked to the data row, so that row
			// refers to the stored record.
			registroPeriodico = (SrhEsocialPeriodicoModel) conexao.inserir(registroPeriodico);

			SrhEsocialPeriodicoDadosEnvioModel dados = new SrhEsocialPeriodicoDadosEnvioModel();
			dados.setEsocialPeriodico(registroPeriodico);
			dados.setDadosEnvio(envio.converteParaJson());

			conexao.inserir(dados);
		}
	}
	
	private ObjetoBaseEnvioPeriodicosEsocial preencherParametrosEnvio(ObjetoBaseEnvioPeriodicosEsocial envio, ParametrosEsocialVO parametroEsocial, String competenciaImplantacao) {

		// The entity's CNPJ fills both the CNPJ field and the registration-number field.
		envio.setCnpjEmpregador(this.auxSession.getEntidade().getCnpj());
		envio.setNrInscEmpregador(this.auxSession.getEntidade().getCnpj());
		envio.setChaveDeAcesso(ConfigIntegracaoEsocialUtils.recuperarChaveAcesso(parametroEsocial));
		envio.setCodEntidade(this.auxSession.getCodEntidade());
		envio.setEndpoint(parametroEsocial.getEndpoint());
		envio.setUsuario(this.auxSession.getInfoUsuarioLogado());
		envio.setCompetenciaImplantacao(competenciaImplantacao);

		return envio;
	}
	
	public EsocialEventosPeriodicosType getTipoEvento() {
		return this.tipoEvento;
	}
	
	/**
	 * The diagnostic entries come straight from the generator, so they reflect its most recent
	 * run.
	 */
	public List<Object> getEntradasLogDiagnostico(){
		return this.geradorEnvios.getEntradasLogDiagnostico();
	}	
}

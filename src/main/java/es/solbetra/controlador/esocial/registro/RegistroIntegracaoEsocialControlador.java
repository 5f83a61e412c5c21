/*
 * Serves the screen of eSocial integration records: listing, export, resend, download of sent data
 * and status, deletion and lookups by id. Each public method opens its own Conexao from the
 * session in try-with-resources, so the connection is closed on return or exception. Records are
 * read through conexao.buscar or RegistroIntegracaoEsocialBO. Listing and export share the BO's
 * paged, filtered query, and resend hands its work to a background task. Results go back as a
 * form, messages, a model or an Arquivo.
 */
package es.solbetra.controlador.esocial.registro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.esocial.RegistroIntegracaoEsocialBO;
import es.solbetra.controlador.esocial.integracao.reenvio.ReenvioIntegracaoSrhEsocialTarefa;
import es.solbetra.controlador.esocial.integracao.vos.afastamento.AfastamentoIntegracaoVO;
import es.solbetra.controlador.esocial.registro.exportar.RegistroIntegracaoEsocialMontaLinhaExportacaoNaoPeriodico;
import es.solbetra.controlador.esocial.registro.exportar.RegistroIntegracaoEsocialUtil;
import es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialDadosEnvioModel;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.model.esocial.types.config.StatusIntegracaoEsocialType;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RegistroIntegracaoEsocialControlador {
	
	/**
	 * The only state kept. Each call builds its Conexao and, where used, its
	 * RegistroIntegracaoEsocialBO from it, and its master flag gates resending.
	 */
	private AuxSessionModel auxSession;
	
	public RegistroIntegracaoEsocialControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}
	
	/**
	 * A null form is replaced by an empty one, and the option lists are reset on every call so a
	 * posted-back form never keeps stale options. The BO returns one page of models plus the total
	 * count for the filter. The page is turned into view objects while the total is passed on, so
	 * paging can show, for example, 10 rows out of 250.
	 */
	public RegistroIntegracaoEsocialFormularioListagem listar(RegistroIntegracaoEsocialFormularioListagem formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			if(formulario == null) {
				formulario = new RegistroIntegracaoEsocialFormularioListagem();
			}
			
			formulario.setOpcoesStatus(StatusIntegracaoEsocialType.getOpcoes());
			formulario.setOpcoesTipoEnvio(this.recuperarOpcoesTipoEnvio());
			formulario.setOpcoesSimNao(TpSimNaoType.getOpcoes());
			
			Paginacao<SrhRegistroIntegracaoEsocialModel> paginacaoModel = new RegistroIntegracaoEsocialBO(this.auxSession).buscarRegistroIntegracaoEsocialPaginado(formulario, numeroDaPagina, tamanhoDaPagina, conexao);
			
			formulario.setPaginacao(new Paginacao<RegistroIntegracaoEsocialModelView>(this.converterModelEmModelView(paginacaoModel.getRegistros()), paginacaoModel.getQuantidadeTotal()));
			formulario.setEhEsMaster(this.auxSession.getIsEsMaster());
			
			return formulario;
		}
	}

	/**
	 * Joins first- and second-phase options, then sorts them ascending by their "texto" property,
	 * so the select shows them alphabetically rather than grouped by phase.
	 */
	private List<OpcaoParaSelect> recuperarOpcoesTipoEnvio() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		opcoes.addAll(TipoEnvioEsocialType.getOpcoesPrimeiraFase());
		opcoes.addAll(TipoEnvioEsocialType.getOpcoesSegundaFase());
		
		return Ordenador.ordenarAsc(opcoes, new String[]{"texto"});
	}

	/**
	 * Builds one view object per model, in the page's order; an empty page gives an empty list.
	 */
	private List<RegistroIntegracaoEsocialModelView> converterModelEmModelView(List<SrhRegistroIntegracaoEsocialModel> listaModel) {
		List<RegistroIntegracaoEsocialModelView> listaModelView = new ArrayList<RegistroIntegracaoEsocialModelView>();
		
		for(SrhRegistroIntegracaoEsocialModel model : listaModel) {
			listaModelView.add(new RegistroIntegracaoEsocialModelView(model));
		}
		
		return listaModelView;
	}
	
	/**
	 * Checks run in order: a record that is not an exclusion is refused first, then a user who is
	 * not master. Each failure returns a single error and starts nothing.
	 */
	public EsMensagens reenviarDados(Integer idRegistroIntegracaoEsocial) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			EsMensagens esMensagens = new EsMensagens();
			SrhRegistroIntegracaoEsocialModel registroReintegracao = conexao.buscar(SrhRegistroIntegracaoEsocialModel.class, idRegistroIntegracaoEsocial);
			
			if(!registroReintegracao.getExclusao()) {
				esMensagens.adicionarNovoErro("O reenvio é aplicado somente à registros de exclusão.");
				return esMensagens;
			}
			
			if(!this.auxSession.getIsEsMaster()) {
				esMensagens.adicionarNovoErro("Usuario não possui acesso a esta funcionalidade.");
				return esMensagens;
			}
			
			// The task gets the send type's descricaoRh, the record id and the session, and runs
			// on a new thread. This method therefore returns the empty messages at once, and the
			// task's outcome is not reported here.
			ReenvioIntegracaoSrhEsocialTarefa tarefa = new ReenvioIntegracaoSrhEsocialTarefa(registroReintegracao.getTipoEnvio().getDescricaoRh(), idRegistroIntegracaoEsocial, this.auxSession);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
			
			return esMensagens;
		}
	}
	
	/**
	 * Names the file after the id, so id 42 gives dados-42.txt, and fills it with the stored JSON
	 * re-indented and encoded as UTF-8.
	 */
	public Arquivo downloadEnvio(Integer idRegistroIntegracaoEsocial) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			SrhRegistroIntegracaoEsocialDadosEnvioModel model = new RegistroIntegracaoEsocialBO(auxSession).buscarDadosEnvioIntegracaoEsocial(idRegistroIntegracaoEsocial, conexao);
			return new Arquivo("dados-" + idRegistroIntegracaoEsocial + ".txt", this.formatarJsonString(model.getInformacoesJson()).getBytes(StandardCharsets.UTF_8));
		}
	}
	
	/**
	 * Parsing and re-serializing with pretty printing changes only whitespace and layout. Text
	 * that is not valid JSON makes the parse throw a JsonParseException subtype.
	 */
	private String formatarJsonString(String jsonString) {
		JsonParser parser = new JsonParser();
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		JsonElement el = parser.parse(jsonString);
		return gson.toJson(el);
	}
	
	/**
	 * The record is loaded before the transaction opens. Inside it, the send data is deleted first
	 * and the record's reference to it cleared, then the record itself is deleted, so both go
	 * together. On any exception both are rolled back, and the failure is rethrown as an
	 * InconsistenciasException with a fixed message.
	 */
	public void excluir(Integer idRegistroIntegracaoEsocial) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			SrhRegistroIntegracaoEsocialModel registroIntegracaoEsocial = conexao.buscar(SrhRegistroIntegracaoEsocialModel.class, idRegistroIntegracaoEsocial);
			conexao.beginTransaction();
			
			try {
				conexao.excluir(registroIntegracaoEsocial.getDadosEnvio());
				registroIntegracaoEsocial.setDadosEnvio(null);
				conexao.excluir(registroIntegracaoEsocial);
				
				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				e.printStackTrace();
				throw new InconsistenciasException("Erro ao gravar resultado da integração.");
			}
		}
	}
	
	public RegistroIntegracaoEsocialModelView buscaRegistroIntegracaoEsocialModelViewPorId(Integer idRegistroIntegracaoEsocial) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			SrhRegistroIntegracaoEsocialModel registroIntegracaoEsocial = conexao.buscar(SrhRegistroIntegracaoEsocialModel.class, idRegistroIntegracaoEsocial);
			
			return new RegistroIntegracaoEsocialModelView(registroIntegracaoEsocial);
		}
	}
	
	public SrhPessoaPublicaModel buscaPessoaPublicaPorId(Integer idSrh) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			SrhPessoaPublicaModel pessoaPublica = conexao.buscar(SrhPessoaPublicaModel.class, idSrh);
			
			return pessoaPublica;
		}
	}
	
	/**
	 * Loads the record behind the view, reads its stored JSON as an AfastamentoIntegracaoVO and
	 * takes the matricula from it. The view's idSrh is then tried as a vacation period and then as
	 * a vacation, and a match counts only if the owner's matricula equals that number.
	 */
	public SrhFeriasModel buscaFeriasPorPeriodo(RegistroIntegracaoEsocialModelView modelView) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			
			SrhRegistroIntegracaoEsocialModel registroIntegracaoEsocial = conexao.buscar(SrhRegistroIntegracaoEsocialModel.class, modelView.getIdRegistroIntegracaoEsocial());
			if(registroIntegracaoEsocial != null){
				AfastamentoIntegracaoVO afast = EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO(registroIntegracaoEsocial.getDadosEnvio().getInformacoesJson(), AfastamentoIntegracaoVO.class);
				
				if(afast != null){
					
					// o idSrh pode apontar para um periodo de ferias ou para as proprias ferias; confere pela matricula
					SrhPeriodoFeriasModel periodoferias = conexao.buscar(SrhPeriodoFeriasModel.class, modelView.getIdSrh());			
					// The matricula string is turned into an Integer so equals compares values,
					// e.g. "123" matches a stored 123; a non-numeric string throws
					// NumberFormatException here.
					Integer matricula = new Integer(afast.getAfastamento().getIdeVinculo().getMatricula());
					if(periodoferias != null && periodoferias.getFerias().getPessoaPublica().getMatricula().equals(matricula)){
						return periodoferias.getFerias();
					}
					
					SrhFeriasModel ferias = conexao.buscar(SrhFeriasModel.class, modelView.getIdSrh());
					if(ferias != null && ferias.getPessoaPublica().getMatricula().equals(matricula)){
						return ferias;
					}
				}
			}
			// Reached when the record is missing, its JSON yields no afastamento, or neither
			// lookup belongs to the same matricula.
			throw new InconsistenciasException("Não foi possível identificar registro de férias.");
		}
	}
	
	/**
	 * Writes a semicolon-separated header, then appends one line per record of the filter as built
	 * by RegistroIntegracaoEsocialMontaLinhaExportacaoNaoPeriodico, and returns the text as UTF-8
	 * bytes.
	 */
	public Arquivo exportarRegistros(RegistroIntegracaoEsocialFormularioListagem formulario) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			StringBuilder conteudo = new StringBuilder();
			conteudo.append("Tipo Envio;Exclusão;Descrição;Operador Envio;Envio por Lote;Data Envio;Status;Mensagem retorno");
			// pagina unica grande para exportar todos os registros do filtro
			Paginacao<SrhRegistroIntegracaoEsocialModel> paginacaoModel = new RegistroIntegracaoEsocialBO(this.auxSession).buscarRegistroIntegracaoEsocialPaginado(formulario, 1, 9999999, conexao);
			
			for(SrhRegistroIntegracaoEsocialModel registro : paginacaoModel.getRegistros()) {
				conteudo.append(new RegistroIntegracaoEsocialMontaLinhaExportacaoNaoPeriodico().montarLinha(registro));
			}
			
			// The file name is the prefix followed directly by the current date as day_month_year,
			// then .csv.
			return new Arquivo("Eventos_nao_periodicos" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".csv", conteudo.toString().getBytes(StandardCharsets.UTF_8));
		}
	}
	
	/**
	 * Returns the stored return text, after tratarCaracterHtml, as status-<id>.txt in UTF-8.
	 */
	public Arquivo downloadStatus(Integer idRegistroIntegracaoEsocial) {
		try(Conexao conexao = new Conexao(this.auxSession)) {
			SrhRegistroIntegracaoEsocialModel model = conexao.buscar(SrhRegistroIntegracaoEsocialModel.class, idRegistroIntegracaoEsocial);
			return new Arquivo("status-" + idRegistroIntegracaoEsocial + ".txt", RegistroIntegracaoEsocialUtil.tratarCaracterHtml(model.getRetorno(), 0).getBytes(StandardCharsets.UTF_8));
		}
	}

}

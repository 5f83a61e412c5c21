/*
 * Supports bulk termination of public-servant registrations. carregarTelaRescisaoLote fills the
 * screen with active cargo options and the candidate people. gravarRescisaoLote validates the form
 * and, if nothing fails, hands the view to a RescisaoEmLoteTarefa on a new thread.
 * gravarRescisaoEmLote builds a rescission for each selected person, validates it, saves the ones
 * that pass and returns a text report. The only shared state is the session: it supplies the
 * entity code and is passed to every Conexao, DaoBase and validator. Each public method opens and
 * closes its own connection.
 */
package es.solbetra.business.rescisao;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.AfastamentoBO;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.cargo.CargoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.ferias.FeriasBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.calculo.ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhMotivoRescisaoFgtsModel;
import es.solbetra.model.SrhMotivoRescisaoRaisModel;
import es.solbetra.model.SrhMotivoRescisaoTrctModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.codigosaquefgts.SrhCodigoSaqueFgtsModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoMotivoDesligamentoESocialType;
import es.solbetra.types.TipoPensaoAlimenticiaRetencaoFGTSType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpMotivoRescisaoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds no per-request state. Everything about a batch travels in the RescisaoModelView, so one
 * instance can serve successive calls for the same session.
 */
public class RescisaoEmLoteControlador {
	
	/**
	 * Provides codEntidade to the person query and is handed to every connection, DAO, validator
	 * and the task manager.
	 */
	private AuxSessionModel auxSession;

	public RescisaoEmLoteControlador(AuxSessionModel auxSession){
		this.auxSession=auxSession;
	}

	/**
	 * A null view is replaced by a new one, and a missing batch type defaults to POR_CARGO. Cargo
	 * options are built only while the list is null or empty, so a filled list stays as it is on
	 * later reloads, even if tipoCargo changes. The people list is reloaded at the end unless the
	 * view is flagged with inconsistencies.
	 */
	public RescisaoModelView carregarTelaRescisaoLote(RescisaoModelView modelView) {
		if(modelView==null) {
			modelView = new RescisaoModelView();
		}
		if(modelView.getTipoRescisaoLote()==null) {
			modelView.setTipoRescisaoLote(TpTipoRescisaoLoteType.POR_CARGO);
		}

		try(Conexao conexao = new Conexao(auxSession)){
			
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
			
			// Only active cargos are offered, narrowed to the chosen tipoCargo when one is set.
			if(modelView.getOpcoesCargos()==null || modelView.getOpcoesCargos().size() == 0) {  
				List<SrhCargoModel> cargos = new CargoBO(dao).getCargosAtivos();
				List<OpcaoParaSelect> opcoes = new ArrayList<>();
				if(modelView.getTipoCargo()!=null) {
					TpCargoType tipoCargo=modelView.getTipoCargo();
					List<SrhCargoModel> cargosFiltrados = 
							cargos.stream()
					        .filter(c -> c.getTpCargo().equals(tipoCargo))
                			.collect(Collectors.toList());
					cargos=cargosFiltrados;
				}
				// Options are sorted ascending by nmCargo. Each one carries the cargo id as its
				// value and a label of the form name, " - ", number.
				for(SrhCargoModel cargo : Ordenador.ordenarAsc(cargos, "nmCargo") ){
					opcoes.add(new OpcaoParaSelect(cargo.getIdSrhCargo(), cargo.getNmCargo() + " - " + cargo.getNrCargo()));
				}
				modelView.setOpcoesCargos(opcoes);
			}
		}
		// gravarRescisaoLote sets possuiInconsistencias. Reloading would replace
		// listaPessoasRescisao with new objects and drop the user's selections, so the submitted
		// list is kept while errors are shown.
		if(!modelView.isPossuiInconsistencias())
			carregarPessoasPorCargoSelecionadoRescisaoLote(modelView);
		return modelView;
	}

	/**
	 * Runs three validation stages in order, each only if no aviso or erro exists yet: the
	 * system-parameter block, the form fields, then at least one selected person. The outcome is
	 * stored in possuiInconsistencias. On success the list is narrowed to the selected entries and
	 * the task starts on a separate thread. The method returns at once, so the returned view holds
	 * no processing results.
	 */
	public RescisaoModelView gravarRescisaoLote(RescisaoModelView modelView) {
		
		try(Conexao conexao = new Conexao(auxSession)){
			ValidaParametroDoSistemaBloquearQuandoCalculoExecutado validarParametro=new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(auxSession);
			// Replaces any earlier messages with the parameter check's result. The later stages
			// read and extend this container.
			modelView.setEsMensagens(validarParametro.validarComDescricaoDoCadastro("Rescisão em Lote"));
		}

		if(!modelView.getEsMensagens().contemAvisoOuErro()) {
			// Replaces the container again with the form-field errors, which is safe because this
			// stage runs only when the previous one left it free of avisos and erros.
			modelView.setEsMensagens(validarRescisaoLote(modelView));
		}
		
		if(!modelView.getEsMensagens().contemAvisoOuErro()) {
			if(!modelView.possuiPessoasSelecionadas()) {
				modelView.getEsMensagens().adicionarNovoAviso("Selecione pelo menos uma pessoa!");
			}
		}
		
		// carregarTelaRescisaoLote reads this flag to keep the submitted list on redisplay.
		modelView.setPossuiInconsistencias(modelView.getEsMensagens().contemAvisoOuErro());
		
		if(!modelView.getEsMensagens().contemAvisoOuErro()) {
			// The task receives only the selected entries. FiltrarSomentePessoasSelecionadas later
			// matches query results against this narrowed list.
			modelView.setListaPessoasRescisao(RescisaoEmLoteModelView.filtrarSelecionados(modelView.getListaPessoasRescisao()));
			RescisaoEmLoteTarefa tarefa = new RescisaoEmLoteTarefa(modelView);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, this.auxSession);
			gerenciador.executaTarefaEmNovaThread();					
		}	
		
		return modelView;
	}

	/**
	 * First resolves display codes and names into the view; the log header and the FGTS rule in
	 * validarPessoaPublicaParaRescisao depend on them. It then reruns the person query and keeps
	 * only the selected matrículas. Each person is handled in ascending matrícula order, and each
	 * ends up in either the cadastradas or the não cadastradas section. The report is returned as
	 * RescisaoLote.txt, encoded with the platform default charset.
	 */
	public Arquivo gravarRescisaoEmLote(RescisaoModelView modelView) {
		
		StringBuilder log = new StringBuilder();
		StringBuilder matriculasOk = new StringBuilder();
		StringBuilder matriculasNaoOk = new StringBuilder();
		List<SrhPessoaPublicaModel> listPessoaPublica = new ArrayList<>();
		int qtdMatriculasOk=0;
		int qtdeMatriculasNaoOk=0;

		try(Conexao conexao = new Conexao(auxSession)){
			
			// Only a POR_CARGO batch has a cargo id. Its number and name are used only in the log
			// header.
			if(TpTipoRescisaoLoteType.POR_CARGO.equals(modelView.getTipoRescisaoLote())) {
				SrhCargoModel cargo = conexao.buscar(SrhCargoModel.class, modelView.getIdSrhCargo());
				modelView.setNrCargo(cargo.getNrCargo());
				modelView.setNmCargo(cargo.getNmCargo());
			}
			
			// Buscar os campos de texto da Rescisão em Lote
			SrhMotivoRescisaoRaisModel motivoRescisaoRais = conexao.buscar(SrhMotivoRescisaoRaisModel.class, modelView.getIdMotivoRescisaoRais());
			modelView.setCodigoRais(motivoRescisaoRais.getCodigo());
			modelView.setDescricaoRais(motivoRescisaoRais.getNome());
			// codigoRescisaoFgts is filled only here. When no FGTS id was chosen it stays as the
			// view holds it, and validarPessoaPublicaParaRescisao rejects empregado público
			// matrículas if it is null.
			if(modelView.getIdMotivoRescisaoFgts()!=null) {
				SrhMotivoRescisaoFgtsModel motivoRescisaoFgts = conexao.buscar(SrhMotivoRescisaoFgtsModel.class, modelView.getIdMotivoRescisaoFgts());
				modelView.setCodigoRescisaoFgts(motivoRescisaoFgts.getCodigo());
				modelView.setDescricaoRescisaoFgts(motivoRescisaoFgts.getNome());
			}
			SrhMotivoRescisaoTrctModel motivoRescisaoTrct=null;
			if(modelView.getIdMotivoRescisaoTrct()!=null) {
				motivoRescisaoTrct = conexao.buscar(SrhMotivoRescisaoTrctModel.class, modelView.getIdMotivoRescisaoTrct());
				modelView.setCodigoRescisaoTrct(motivoRescisaoTrct.getCodigo());
				modelView.setDescricaoRescisaoTrct(motivoRescisaoTrct.getNome());
			}
			SrhCodigoSaqueFgtsModel codigoSaqueFgts=null;
			if(modelView.getIdCodigoSaqueFgts()!=null) {
				codigoSaqueFgts = conexao.buscar(SrhCodigoSaqueFgtsModel.class, modelView.getIdCodigoSaqueFgts());
				modelView.setCodigoSaqueFgts(codigoSaqueFgts.getCodigo());
				modelView.setDescricaoSaqueFgts(codigoSaqueFgts.getNome());
			}
			
			if(modelView.getTipoMotivoTerminoESocial()!=null) {
				
			}
					
			// Gera log de parâmetros
			log.append(this.montarLogParametrosSelecionados(modelView));
			
			// Querying again applies the exclusions at processing time rather than trusting the
			// screen list. For example, a person who received a rescission after the screen loaded
			// no longer matches the NOT EXISTS clause, so that person is dropped.
			listPessoaPublica = this.obterListaPessoasPublicas(conexao, modelView);
			listPessoaPublica = FiltrarSomentePessoasSelecionadas(listPessoaPublica,modelView);
			
			if(listPessoaPublica.size()>0) {
				
				// Sorting by matrícula fixes the order of the people within each report section.
				for (SrhPessoaPublicaModel pessoaPublica : Ordenador.ordenarAsc(listPessoaPublica, "matricula")) {
					
					// Criar rescisao
					SrhRescisaoModel rescicao = montarSrhRescisaoModel(pessoaPublica, modelView);
					
					String consistenciaPessoaPublica = "";
					
					// Generic validation runs first and opens a separate connection for each
					// person.
					EsMensagens esMensagem = this.validaRescisao(rescicao);
					// Marks the record as batch-generated before it can be saved.
					rescicao.setRescisaoGeradoEmLote(TpSimNaoType.SIM);
					
					// Every message goes on its own line beneath the person's detail line.
					if(!esMensagem.estaVazio()) {
						StringBuilder mensagensString= new StringBuilder();
						for(Mensagem mensagem : esMensagem.listarMensagens()) {
							mensagensString.append(mensagem.toString()).append("\n");
						}
						consistenciaPessoaPublica = mensagensString.toString();
					}
									
					// Person-type rules run only when generic validation found nothing, so each
					// rejected person shows messages from just one of the two checks.
					if(consistenciaPessoaPublica.isEmpty()) 
						consistenciaPessoaPublica=this.validarPessoaPublicaParaRescisao(conexao,modelView, pessoaPublica);
					
					// Each entry starts on a new line as matrícula, " - ", name, then the person
					// type's description in brackets. For rejected people the reasons follow
					// underneath.
					String detalhePessoaPublica="\r\n"+pessoaPublica.getMatricula()+" - "+pessoaPublica.getNome()+
							" ["+pessoaPublica.getTipoPessoaPublica().getDescription()+"]";
					
					if(!consistenciaPessoaPublica.isEmpty()) {
						detalhePessoaPublica+="\r\n"+consistenciaPessoaPublica;
						matriculasNaoOk.append(detalhePessoaPublica);
						qtdeMatriculasNaoOk++;
					}
					else {
						matriculasOk.append(detalhePessoaPublica);
						qtdMatriculasOk++;

						// The ok counter and the ok section are updated before the insert. When
						// the insert throws, the error lines go straight into the log ahead of
						// both sections, and conexao.excluir removes the rescission on this same
						// connection.
						try {
							new SrhRescisaoBO(new DaoBase(conexao,auxSession)).incluir(rescicao);
						}
						catch(Exception e) {
							log.append("\r\nErro ao enviar para o eSocial Gestora! Matrícula.: "+rescicao.getPessoaPublica().getMatricula() +" - "+rescicao.getPessoaPublica().getPessoaFisica().getNome());
							conexao.excluir(rescicao);
							log.append("\r\n\tMatrícula "+rescicao.getPessoaPublica().getMatricula()+" não foi cadastrada!");
						}
					}	
				}
			}
			else
				log.append("\r\nNão foi identificada nenhuma matrícula ativa com os parâmetros informados.");
		}
		
		// Both sections and their counts are written only when at least one selected person
		// matched the query. Otherwise the log ends with the "nenhuma matrícula" line added inside
		// the connection block.
		if(listPessoaPublica.size()>0) {
			log.append("\r\nRescisões cadastradas - "+qtdMatriculasOk);
			log.append(matriculasOk);
			
			log.append("\r\n\r\nRescisões não cadastradas - "+qtdeMatriculasNaoOk);
			log.append(matriculasNaoOk);
		}

		// String.getBytes() without an argument uses the platform default charset, so accented
		// text depends on the server's settings.
		return new Arquivo("RescisaoLote.txt", log.toString().getBytes());
	}
	
	/**
	 * Replaces the view's people list with fresh entries, each carrying its own inconsistency
	 * state. Any failure, including connection errors, is rethrown as a RuntimeException with the
	 * original as its cause.
	 */
	public void carregarPessoasPorCargoSelecionadoRescisaoLote(final RescisaoModelView modelView){		
		try {
			try(Conexao conexao = new Conexao(auxSession)){					
				List<SrhPessoaPublicaModel> pessoas = obterListaPessoasPublicas(conexao, modelView);
				
				if (pessoas.isEmpty()) {
					// Collections.emptyList() is immutable, so code that later tries to add to
					// this list gets an UnsupportedOperationException.
					modelView.setListaPessoasRescisao(Collections.emptyList());
					return;
				}
				
				DaoBase dao = new DaoBase(conexao.getEntityManager(), this.auxSession);	
				
				List<RescisaoEmLoteModelView> rescisoesEmLoteModelView = criarRescisoesEmLote(dao, pessoas);
				
				modelView.setListaPessoasRescisao(rescisoesEmLoteModelView);
			}
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar pessoas para rescisão em lote.", e);
		}		
	}

	/**
	 * Wraps each person in a row for the screen. For each one it sets the last day of the current
	 * competência and whether the monthly calculation for that date has already run, attaches the
	 * cessões, and then runs validarInconsistencias. The competência is read again on every
	 * iteration, and the output keeps the input order.
	 */
	private List<RescisaoEmLoteModelView> criarRescisoesEmLote(
			DaoBase dao, List<SrhPessoaPublicaModel> pessoas) {
		List<RescisaoEmLoteModelView> rescisoes = new ArrayList<>();
		for (SrhPessoaPublicaModel pessoa : pessoas) {
			RescisaoEmLoteModelView rescisao = new RescisaoEmLoteModelView(pessoa);
			// This date is both shown on the row and used as the reference date for the
			// calculation check on the next line.
			rescisao.setDtUltimoDiaCompetencia(new CompetenciaBO(dao).getCompetenciaAtual().getUltimoDia());
			rescisao.setCalculoJaExecutado(new SrhRescisaoBO(dao).isCalculoMensalMatriculaExecutado(pessoa.getIdPessoaPublica(), rescisao.getDtUltimoDiaCompetencia()));
			rescisao.setListaPessoaPublicaCessao(pessoa.getListCessao());
			rescisao.validarInconsistencias();
			rescisoes.add(rescisao);
		}
		return rescisoes;
	}

	/**
	 * Copies the batch parameters onto a new rescission for one person. The RAIS and TRCT motives
	 * are always attached as id-only instances, even when the id is null; FGTS and saque are
	 * attached only when an id exists. So validaRescisao's null-id checks are the ones that catch
	 * a missing RAIS or TRCT choice.
	 */
	private SrhRescisaoModel montarSrhRescisaoModel(SrhPessoaPublicaModel pessoaPublica, RescisaoModelView modelView) {
		SrhRescisaoModel rescicao = new SrhRescisaoModel();
		rescicao.setPessoaPublica(pessoaPublica);
		rescicao.setDtRescisao(modelView.getDataRescisao());
		rescicao.setTpMotivo(modelView.getTpMotivo());
		
		rescicao.setTipoMotivoDesligamentoESocial(modelView.getTipoMotivoDesligamentoESocial());
		rescicao.setPgtoAvisoPrevioIndenizado(modelView.getPgtoAvisoPrevioIndenizado());
		
		SrhMotivoRescisaoRaisModel motivoRescisaoRais=new SrhMotivoRescisaoRaisModel();
		motivoRescisaoRais.setIdMotivoRescisaoRais(modelView.getIdMotivoRescisaoRais());
		rescicao.setMotivoRescisaoRais(motivoRescisaoRais);
		
		if(modelView.getIdMotivoRescisaoFgts()!=null) {
			SrhMotivoRescisaoFgtsModel motivoRescisaoFgts=new SrhMotivoRescisaoFgtsModel();
			motivoRescisaoFgts.setIdMotivoRescisaoFgts(modelView.getIdMotivoRescisaoFgts());
			rescicao.setMotivoRescisaoFgts(motivoRescisaoFgts);
		}
		
		SrhMotivoRescisaoTrctModel motivoRescisaoTrct=new SrhMotivoRescisaoTrctModel();
		motivoRescisaoTrct.setIdMotivoRescisaoTrct(modelView.getIdMotivoRescisaoTrct());
		rescicao.setMotivoRescisaoTrct(motivoRescisaoTrct);
		
		if(modelView.getIdCodigoSaqueFgts()!=null) {
			SrhCodigoSaqueFgtsModel codigoSaqueFgts=new SrhCodigoSaqueFgtsModel();
			codigoSaqueFgts.setIdCodigoSaqueFgts(modelView.getIdCodigoSaqueFgts());
			rescicao.setCodigoSaqueFgts(codigoSaqueFgts);
		}
		
		rescicao.setDeveCalcular(modelView.getDeveCalcular());
		rescicao.setTipoContratoRescisao(modelView.getTipoContratoRescisao());
		rescicao.setDataInicioAvisoPrevio(modelView.getDataInicioAvisoPrevio());
		rescicao.setDataFimAvisoPrevio(modelView.getDataFimAvisoPrevio());
		rescicao.setDataEmissaoAvisoPrevio(modelView.getDataEmissaoAvisoPrevio());
		
		// Optional fields are set only when present, so otherwise the model keeps its own value.
		if(modelView.getTipoPensaoAlimenticiaRegFgts()!=null)
			rescicao.setTipoPensaoAlimenticiaRegFgts(modelView.getTipoPensaoAlimenticiaRegFgts());
		
		if(modelView.getTipoMotivoTerminoESocial()!=null)
			rescicao.setTpMotivoTerminoESocial(modelView.getTipoMotivoTerminoESocial());
		
		// Leaves descontarDiaRescisao as NAO unless the new model already holds a value.
		if(rescicao.getDescontarDiaRescisao()== null) {
			rescicao.setDescontarDiaRescisao(TpSimNaoType.NAO);
		}
		return rescicao;
	}

	/**
	 * Returns an empty string when the person may be terminated, otherwise a single message. For
	 * an empregado público the only condition is an FGTS motive code. A beneficiário is always
	 * rejected. Every other type is rejected when it is linked to nomeada matrículas.
	 */
	private String validarPessoaPublicaParaRescisao(Conexao conexao, RescisaoModelView modelView, SrhPessoaPublicaModel pessoaPublica){
		
		String msg = "";
		if(pessoaPublica.isEmpregadoPublico()) {
			if(modelView.getCodigoRescisaoFgts()==null) {
				msg="Para matrículas de Empregado Público deve ser informado o motivo FGTS";
			}
		}
		else {
			if(pessoaPublica.isBeneficiario()) {
				msg = "Lançamento não permitido para a pessoa pública Licenciado";
			}
			else {
				// The DAO wraps the caller's connection, so this lookup runs inside the batch's
				// connection.
				List<SrhAcumulaPessoaPublicaNomeadaModel> listPessoaPublicaNomeadaVinculada = new SrhRescisaoBO(new DaoBase(conexao, auxSession)).obterListaPessoaPublicaNomeadaVinculada(pessoaPublica.getMatricula());
				//VALIDA MATRICULA  COM VÍNCULOS DE MATRICULAS NOMEADAS PARA EFETIVO
				if(listPessoaPublicaNomeadaVinculada.size()>0) {
					// Joins the linked matrículas with ", " and no trailing separator. For
					// example, links to 10, 20 and 30 give "10, 20, 30".
					String matriculas="";
					for (int i=0; i<listPessoaPublicaNomeadaVinculada.size();i++) {
						matriculas+=listPessoaPublicaNomeadaVinculada.get(i).getPessoaPublicaNomeada().getMatricula();
						if(i<listPessoaPublicaNomeadaVinculada.size()-1)
							matriculas+=", ";
					}
					msg="Remuneração Efetivo - A matrícula ["+pessoaPublica.getMatricula()+"] está vinculada a(s) matrícula(s) ["+matriculas+ "]";
				}
			}
		}
		return msg;
	}
	
	/**
	 * Builds the report header from the view's parameters. getDescription is called on
	 * tipoRescisaoLote, tpMotivo and deveCalcular without null checks, so the form validation must
	 * have required them. The codes and descriptions come from the lookups in
	 * gravarRescisaoEmLote.
	 */
	private String montarLogParametrosSelecionados(RescisaoModelView modelView) {
		StringBuilder log = new StringBuilder();

		log.append("Lançamento de Rescisão em Lote\r\n");
		log.append("Tipo de lançamento: "+ modelView.getTipoRescisaoLote().getDescription()+"\r\n");

		if(TpTipoRescisaoLoteType.POR_CARGO.equals(modelView.getTipoRescisaoLote()))
			log.append("Cargo: "+modelView.getNrCargo()+" - "+modelView.getNmCargo()+"\r\n");		

		log.append("Data Rescisão: "+TreatDate.formatar(modelView.getDataRescisao())+"\r\n");
		log.append("Tipo: "+modelView.getTpMotivo().getDescription()+"\r\n");
		if(modelView.getTipoMotivoDesligamentoESocial()!=null) {
			log.append("Motivo Desligamento (eSocial): "+ modelView.getTipoMotivoDesligamentoESocial().getDescription());
		}
		else {
			log.append("Motivo Desligamento (eSocial): ");			
		}
		
		if(modelView.getPgtoAvisoPrevioIndenizado()!=null) {
			log.append("Pagamento de Aviso Prévio Indenizado: "+ modelView.getPgtoAvisoPrevioIndenizado().getDescription());
		}
		else {
			log.append("Pagamento de Aviso Prévio Indenizado: ");			
		}
		
		if(modelView.getTipoPensaoAlimenticiaRegFgts()!=null) {
			log.append("Pensão Alimentícia Retenção FGTS: "+ modelView.getTipoPensaoAlimenticiaRegFgts().getDescription());
		}
		else {
			log.append("Pensão Alimentícia Retenção FGTS: ");			
		}
		
		if(modelView.getTipoMotivoTerminoESocial()!=null) {
			log.append("Motivo Término (eSocial): "+ modelView.getTipoMotivoTerminoESocial().getDescription());
		}
		else {
			log.append("Motivo Término (eSocial): ");			
		}
		
		log.append("Motivo Rais: "+ modelView.getCodigoRais()+" - "+ modelView.getDescricaoRais()+"\r\n");		
		log.append("Motivo Rescisão TRCT:"+ modelView.getCodigoRescisaoTrct()+" - "+ modelView.getDescricaoRescisaoTrct()+"\r\n");
		log.append("Motivo Rescisão FGTS: "+ modelView.getCodigoRescisaoFgts()+" - "+ modelView.getDescricaoRescisaoFgts()+"\r\n");
		// The saque line shows code and description only when the code, after TreatNull.getString,
		// is non-empty; otherwise it reads "Não informado".
		if(!TreatNull.getString(modelView.getCodigoSaqueFgts()).isEmpty())
			log.append("Código Saque FGTS: "+modelView.getCodigoSaqueFgts()+" - "+ modelView.getDescricaoSaqueFgts()+"\r\n");
		else
			log.append("Código Saque FGTS: Não informado\r\n");
		
		if(modelView.getTipoContratoRescisao()!=null)
			log.append("Tipo Contrato: "+modelView.getTipoContratoRescisao().getDescricao()+"\r\n");
		else
			log.append("Tipo Contrato: Não informado\r\n");
		
		// Each missing notice date is printed as "Não informada" instead of a formatted date.
		String dataInicioAvisoPrevio="Não informada";
		if(modelView.getDataInicioAvisoPrevio()!=null) {
			dataInicioAvisoPrevio=TreatDate.formatar(modelView.getDataInicioAvisoPrevio());
		}
		log.append("Início aviso prévio: "+dataInicioAvisoPrevio+"\r\n");
		String dataFimAvisoPrevio="Não informada";
		if(modelView.getDataFimAvisoPrevio()!=null) {
			dataFimAvisoPrevio=TreatDate.formatar(modelView.getDataFimAvisoPrevio());
		}
		log.append("Fim aviso prévio: "+ dataFimAvisoPrevio+"\r\n");
		
		String dataEmissaoPrevio="Não informada";
		if(modelView.getDataEmissaoAvisoPrevio()!=null) {
			dataEmissaoPrevio=TreatDate.formatar(modelView.getDataEmissaoAvisoPrevio());
		}
		log.append("Emissão aviso prévio: "+dataEmissaoPrevio+"\r\n");
		
		log.append("Calcular: "+modelView.getDeveCalcular().getDescription()+"\r\n");
		return log.toString();
	}

	/**
	 * Builds a JPQL query for the session's entity, restricted to six person types. It adds an
	 * optional cargo filter and three exclusions. JOIN FETCH loads pessoaFisica together with each
	 * person, and the result is in no particular order.
	 */
	private List<SrhPessoaPublicaModel> obterListaPessoasPublicas(Conexao conexao, RescisaoModelView modelView) {
		ConsultaComParametros consulta= new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:EFETIVO, :AGENTE_POLITICO, :COMISSIONADO, :EMPREGADO_PUBLICO, :JOVEM_APRENDIZ, :CONSELHEIRO) ");
		consulta.adicionarParametro("EFETIVO", TipoPessoaPublicaType.EFETIVO);
		consulta.adicionarParametro("AGENTE_POLITICO", TipoPessoaPublicaType.AGENTE_POLITICO);
		consulta.adicionarParametro("COMISSIONADO", TipoPessoaPublicaType.COMISSIONADO);
		consulta.adicionarParametro("EMPREGADO_PUBLICO", TipoPessoaPublicaType.EMPREGADO_PUBLICO);
		consulta.adicionarParametro("CONSELHEIRO", TipoPessoaPublicaType.CONSELHEIRO);
		consulta.adicionarParametro("JOVEM_APRENDIZ", TipoPessoaPublicaType.JOVEM_APRENDIZ);

		// The cargo match considers only the cargo-history row with the greatest dtAlteracaoCargo
		// for the person. Someone who held the cargo earlier and later moved is therefore
		// excluded, and when two rows share the latest date, either can match.
		if(modelView.getTipoRescisaoLote()!=null && TpTipoRescisaoLoteType.POR_CARGO.equals(modelView.getTipoRescisaoLote())){
			consulta.concatenar(" AND EXISTS (");
			consulta.concatenar("   SELECT  1 FROM SrhPessoaPublicaCargoModel ppCargo ");
			consulta.concatenar("   JOIN ppCargo.cargo cargo ");
			consulta.concatenar("   WHERE ppCargo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("   AND ppCargo.dtAlteracaoCargo = (SELECT MAX(ppCg.dtAlteracaoCargo) FROM ");
			consulta.concatenar("     SrhPessoaPublicaCargoModel ppCg WHERE ppCg.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ) ");
			consulta.concatenar("   AND cargo.idSrhCargo = :idSrhCargo ");
			consulta.adicionarParametro("idSrhCargo", modelView.getIdSrhCargo());
			consulta.concatenar(" ) ");
			
		}

		// Excludes people with a rescission that meets the IS NULL condition on its reintegration
		// id, and anyone with a retirement termination or a pension termination.
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar(" SELECT 1 FROM SrhRescisaoModel rm ");
		consulta.concatenar(" JOIN rm.pessoaPublica rPublica ");
		consulta.concatenar(" WHERE rPublica.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar(" AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar(" ) ");

		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar(" SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
		consulta.concatenar(" WHERE terminoAposentadoria.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar(" ) ");

		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar(" SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
		consulta.concatenar(" WHERE terminoPensao.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar(" ) ");
		
		return conexao.buscar(consulta);
	}
	
	/**
	 * Collects every failing rule instead of stopping at the first. The person is reloaded by
	 * matrícula on a fresh connection for the calculation, linkage, category and regime checks.
	 * The afastamento, férias and cessão checks use the entity attached to the rescission instead.
	 */
	private EsMensagens validaRescisao(SrhRescisaoModel srhRescisaoModel){
		EsMensagens esMensagens = new EsMensagens();
		// This blocking check runs again for each person in the batch.
		String erroValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo = new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoString();
		if(!erroValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo.isEmpty())
			esMensagens.adicionarNovoErro(erroValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo);
		
		SrhPessoaPublicaModel ppm = srhRescisaoModel.getPessoaPublica();
		
		if(ppm.getMatricula() == null) {
			esMensagens.adicionarNovoErro("É obrigatório informar a matrícula");
		}

		if (ppm.getMatricula() != null) {
			try (Conexao conexao = new Conexao(auxSession)) {

				DaoBase dao = new DaoBase(conexao, auxSession);				
				ppm = new SrhPessoaPublicaBO(dao).getPessoaPublicaByMatricula(ppm.getMatricula());
				
				// The calculation check uses the rescission date here, while the screen rows use
				// the competência's last day.
				if(new SrhRescisaoBO(dao).isCalculoMensalMatriculaExecutado(ppm.getIdPessoaPublica(), srhRescisaoModel.getDtRescisao())) {
					esMensagens.adicionarNovoErro("Cálculo da matrícula já executado");
				}
				
				List<SrhAcumulaPessoaPublicaNomeadaModel> listPessoaPublicaNomeadaVinculada = new SrhRescisaoBO(dao).obterListaPessoaPublicaNomeadaVinculada(ppm.getMatricula());
				
				// A null list skips this whole block, which also holds the category checks. An
				// empty list produces no linkage error, because the joined string stays empty.
				if(listPessoaPublicaNomeadaVinculada != null) {
					String matriculas = "";
					for (int i = 0; i < listPessoaPublicaNomeadaVinculada.size(); i++) {
						
						matriculas += listPessoaPublicaNomeadaVinculada.get(i).getPessoaPublicaNomeada().getMatricula();
						
						if (i < listPessoaPublicaNomeadaVinculada.size() - 1) {
							matriculas += ", ";
						}
					}
					if (!matriculas.isEmpty()) {
						esMensagens.adicionarNovoErro("A matrícula ["+ppm.getMatricula() + "] está vinculada a(s) matrícula(s) ["+ matriculas + "]");
					}
										
					// When the category code equals the literal shown, the eSocial término motive
					// becomes mandatory.
					if(ppm.getCategoriaTrabalhadorTabela1() != null) {
						if(ppm.getCategoriaTrabalhadorTabela1().getCodigo().equals("721")) {
							if(srhRescisaoModel.getTpMotivoTerminoESocial() == null) {
								esMensagens.adicionarNovoErro("Motivo Término (eSocial) é obrigatório");
							}
						}
						
						// EsocialUtils.ehTrabalhadorComVinculo decides whether the desligamento
						// motive is required for this person.
						if(EsocialUtils.ehTrabalhadorComVinculo(ppm)) {
							if(srhRescisaoModel.getTipoMotivoDesligamentoESocial() == null) {
								esMensagens.adicionarNovoErro("Motivo Desligamento (eSocial) é obrigatório");
							}
						}
					}else {
						esMensagens.adicionarNovoErro("Categoria Trabalhador [eSocial] não foi cadastrada");						
					}
				}
					
					// Code RESCISAO_14 is accepted only when the rescission date, with its time
					// set to midnight, is not after the fixed limit. Because after() is strict, a
					// rescission on the limit day itself still passes.
					if(srhRescisaoModel.getTipoMotivoDesligamentoESocial() != null) {
						if(srhRescisaoModel.getTipoMotivoDesligamentoESocial().getValue().equals(TipoMotivoDesligamentoESocialType.RESCISAO_14.getValue())) {
							if(srhRescisaoModel.getDtRescisao() != null) {
								Date dataLimiteTipo14 = TreatDate.getDate("21/01/2024");
												
								Boolean dataLimiteTipo14Valida = true;

								if(TreatDate.ajustaHoraParaZeroHoras(srhRescisaoModel.getDtRescisao()).after(TreatDate.ajustaHoraParaZeroHoras(dataLimiteTipo14))) {
									dataLimiteTipo14Valida = false;
								}
													
								String msg = "Código "+ TipoMotivoDesligamentoESocialType.RESCISAO_14.getValue()+" válido somente para Rescisões até o dia "+TreatDate.formatar(dataLimiteTipo14)+".";
												
								if(!dataLimiteTipo14Valida) {
									esMensagens.adicionarNovoErro("Motivo Desligamento (eSocial)  "+msg);
								}
							}
						}
					}
					
					TpMotivoRescisaoType tpMotivo = srhRescisaoModel.getTpMotivo();
					if(tpMotivo == null) {
						esMensagens.adicionarNovoErro("Motivo da rescisão é obrigatório!");
					}
					if(tpMotivo != null) {
						Boolean dataObrigatoria = true;
						Date dtObito = srhRescisaoModel.getDataObito();
						// A FALECIMENTO motive without a dataObito adds the óbito error. Every
						// other motive passes this check.
						if(tpMotivo.equals(TpMotivoRescisaoType.FALECIMENTO) && dtObito == null) {
							dataObrigatoria = false;
						}
						if(!dataObrigatoria) {
							esMensagens.adicionarNovoErro("Data óbito é obrigatório!");
						}
					}
					
					if(srhRescisaoModel.getPgtoAvisoPrevioIndenizado() == null) {
						esMensagens.adicionarNovoErro("Pagamento de Aviso Prévio Indenizado é obrigatório");
					}
					
					//Regime Trabalhista é CLT atribuir a validação abaixo do campo
					if(ppm.getTpEsocialRegimeTrabalhista() !=null && TpEsocialRegimeTrabalhistaType.CLT.equals(ppm.getTpEsocialRegimeTrabalhista())) {
						if(srhRescisaoModel.getTipoPensaoAlimenticiaRegFgts()==null) {
							esMensagens.adicionarNovoErro("Pensão Alimentícia Retenção FGTS - Para Pessoa Pública > aba ESocial > Regime Trabalhista = 1 - CLT");
						}
						
						if (srhRescisaoModel.getTipoPensaoAlimenticiaRegFgts() != null && 
								!srhRescisaoModel.getTipoPensaoAlimenticiaRegFgts().equals(TipoPensaoAlimenticiaRetencaoFGTSType.NAO_EXISTE)) {
							
							esMensagens.adicionarNovoErro("Na Rescisão em Lote não é possível informar Percentual/Valor Pensão Alimentícia Retenção FGTS - Utilizar a Rescisão Individual!");
						}
					}
					
					if(srhRescisaoModel.getTipoPensaoAlimenticiaRegFgts() != null){
						if(TipoPensaoAlimenticiaRetencaoFGTSType.PERCENTUAL_PENSAO.equals(srhRescisaoModel.getTipoPensaoAlimenticiaRegFgts()) 
								|| TipoPensaoAlimenticiaRetencaoFGTSType.PERCENTUAL_VALOR_PENSAO.equals(srhRescisaoModel.getTipoPensaoAlimenticiaRegFgts()) ) {
							// compareTo ignores scale, so 0.00 is treated as missing in the same
							// way as 0.
							if(TreatNull.getBigDecimal(srhRescisaoModel.getPercentualPensaoAlimenticia()).compareTo(BigDecimal.ZERO)== 0 ) {
								esMensagens.adicionarNovoErro("Percentual Pensão Alimentícia é obrigatório");
							}
						}
						if(TipoPensaoAlimenticiaRetencaoFGTSType.VALOR_PENSAO.equals(srhRescisaoModel.getTipoPensaoAlimenticiaRegFgts())
								|| TipoPensaoAlimenticiaRetencaoFGTSType.PERCENTUAL_VALOR_PENSAO.equals(srhRescisaoModel.getTipoPensaoAlimenticiaRegFgts())) {
							if(TreatNull.getBigDecimal(srhRescisaoModel.getValorPensaoAlimenticia()).compareTo(BigDecimal.ZERO)==0) {
								esMensagens.adicionarNovoErro("Valor Pensão Alimentícia é obrigatório");
							}
						}
					}
					Date dtRescisao = srhRescisaoModel.getDtRescisao();
					if(dtRescisao == null) {
						esMensagens.adicionarNovoErro("Data da Rescisão é obrigatório!");
					}

					// montarSrhRescisaoModel always attaches a RAIS object, so in a batch it is
					// the id check below that reports a missing choice.
					if(srhRescisaoModel.getMotivoRescisaoRais()  == null) {
						esMensagens.adicionarNovoErro("Motivo RAIS é obrigatório!");
					}

					if(srhRescisaoModel.getMotivoRescisaoRais() != null && srhRescisaoModel.getMotivoRescisaoRais().getIdMotivoRescisaoRais() == null) {
						esMensagens.adicionarNovoErro("Motivo RAIS é obrigatório!");
					}

					if(srhRescisaoModel.getMotivoRescisaoTrct() == null) {
						esMensagens.adicionarNovoErro("Motivo TRCT é obrigatório!");

					}

					if(srhRescisaoModel.getMotivoRescisaoTrct() != null && srhRescisaoModel.getMotivoRescisaoTrct().getIdMotivoRescisaoTrct() == null) {
						esMensagens.adicionarNovoErro("Motivo TRCT é obrigatório informar o motivo TRCT");
					}
					
				// Validar se existe afastamento lançado posterior ou na mesma data que está sendo
				// feito o lançamento da rescisão.
				if (srhRescisaoModel.getPessoaPublica() != null && srhRescisaoModel.getPessoaPublica().getMatricula() != null
						&& srhRescisaoModel.getDtRescisao() != null) {
					List<SrhAfastamentoModel> listaAfastamentosNaDataRescisao = new AfastamentoBO(dao).buscarAfastamento(
							srhRescisaoModel.getPessoaPublica().getMatricula(), srhRescisaoModel.getDtRescisao());

					if (!listaAfastamentosNaDataRescisao.isEmpty()) {
						esMensagens.adicionarNovoErro(
								"Existe afastamento posterior ou na data da Rescisão. Não é possível lançar uma rescisão para servidor com afastamento.");
					}

					List<SrhPeriodoFeriasModel> litsFeriasPorPeriodoGozo = new FeriasBO(dao)
							.getPeriodosGozoPorData(srhRescisaoModel.getDtRescisao(), srhRescisaoModel.getPessoaPublica().getMatricula());

					

					if (!litsFeriasPorPeriodoGozo.isEmpty()) {
						esMensagens.adicionarNovoErro("Existe férias com periodo de gozo posterior ou na data da Rescisão. Não é possível lançar uma rescisão para servidor com férias posterior a rescisão.");

					}

					List<SrhFeriasModel> litsFerias = new FeriasBO(dao).obterFeriasPorDataLancamento(srhRescisaoModel.getDtRescisao(),
							srhRescisaoModel.getPessoaPublica().getMatricula());

					if (!litsFerias.isEmpty()) {
						esMensagens.adicionarNovoErro("Existe férias com data de lançamento posterior ou na data da Rescisão. Não é possível lançar uma rescisão para servidor com férias posterior a rescisão.");

					}

					// Every period of the last férias taken that ends strictly after the
					// rescission date adds an error. Two such periods therefore produce the same
					// message twice.
					if (srhRescisaoModel.getPessoaPublica().getUltimaFeriaGozada() != null
							&& srhRescisaoModel.getPessoaPublica().getUltimaFeriaGozada().getPeriodos() != null) {
						for (SrhPeriodoFeriasModel periodo : srhRescisaoModel.getPessoaPublica().getUltimaFeriaGozada().getPeriodos()) {
							Date dtFim = periodo.getDtFim();
							if (dtFim != null) {
								if (dtFim.after(srhRescisaoModel.getDtRescisao())) {
									esMensagens.adicionarNovoErro("Existe férias com data de lançamento posterior ou na data da Rescisão. Não é possível lançar uma rescisão para servidor com férias posterior a rescisão.");
								}
							}
						}
					}
				}

				// Validar se a matricula possui cessão onde a data de término informada seja
				// igual ou posterior a data da recisão.
				for (SrhPessoaPublicaCessaoModel pessoaPublicaCessao : srhRescisaoModel.getPessoaPublica().getListCessao()) {
					if (pessoaPublicaCessao.isPossuiDataFimIgualOuPosteriorAdataInformada(srhRescisaoModel.getDtRescisao())) {
						esMensagens.adicionarNovoErro(
								"Existe Cadastro de Cessão/Recepção : A data de término é igual ou posterior à data de rescisão!");
						break;
					}
				}
			}
		}
		return esMensagens;
	}

	/**
	 * Checks the form-level fields and adds one "não nulo" error per missing field, labelled with
	 * its screen name. A cargo is required only for POR_CARGO batches. The FGTS motive and saque
	 * code are not required here. The pensão rules mirror validaRescisao, so a zero amount fails
	 * here before any person is processed.
	 */
	private EsMensagens validarRescisaoLote(RescisaoModelView modelView){
		EsMensagens esMensagens = new EsMensagens();
		
		if (modelView.getTipoRescisaoLote() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo de lançamento");
		} else if (TpTipoRescisaoLoteType.POR_CARGO.equals(modelView.getTipoRescisaoLote())
				&& modelView.getIdSrhCargo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Cargo");
		}	
		if(modelView.getDataRescisao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data Rescisão");
		}	
		if(modelView.getTpMotivo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo");
		}	
		if(modelView.getTipoMotivoDesligamentoESocial() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Motivo Desligamento (eSocial)");
		}
		if(modelView.getPgtoAvisoPrevioIndenizado() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Pagamento de Aviso Prévio Indenizado");
		}
		if(modelView.getTipoPensaoAlimenticiaRegFgts() != null) {
			if(TipoPensaoAlimenticiaRetencaoFGTSType.PERCENTUAL_PENSAO.equals(modelView.getTipoPensaoAlimenticiaRegFgts()) 
					|| TipoPensaoAlimenticiaRetencaoFGTSType.PERCENTUAL_VALOR_PENSAO.equals(modelView.getTipoPensaoAlimenticiaRegFgts()) ) {
				if(TreatNull.getBigDecimal(modelView.getPercentualPensaoAlimenticia()).compareTo(BigDecimal.ZERO)== 0 ) {
					esMensagens.adicionarNovoErroNaoNulo("Percentual Pensão Alimentícia");
				}
			}
			if(TipoPensaoAlimenticiaRetencaoFGTSType.VALOR_PENSAO.equals(modelView.getTipoPensaoAlimenticiaRegFgts())
					|| TipoPensaoAlimenticiaRetencaoFGTSType.PERCENTUAL_VALOR_PENSAO.equals(modelView.getTipoPensaoAlimenticiaRegFgts()) ) {
				if(TreatNull.getBigDecimal(modelView.getValorPensaoAlimenticia()).compareTo(BigDecimal.ZERO)==0) {
					esMensagens.adicionarNovoErroNaoNulo("Valor Pensão Alimentícia");
				}
			}
		}		
		if(modelView.getIdMotivoRescisaoRais() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Motivo Rais");
		}	
		if(modelView.getIdMotivoRescisaoTrct() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Motivo Rescisão TRCT");
		}	
		if(modelView.getTipoContratoRescisao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo contrato");
		}	
		return esMensagens;
	}
	
	/**
	 * Keeps the queried people whose matrícula equals that of some entry in the view's list,
	 * preserving query order. Each person is compared against the whole list, so n people and m
	 * entries cost up to n times m comparisons. equals is called on the view entry's matrícula.
	 */
	private List<SrhPessoaPublicaModel> FiltrarSomentePessoasSelecionadas(List<SrhPessoaPublicaModel> listaPessoasPublica, RescisaoModelView modelView){
		List<SrhPessoaPublicaModel> pessoasSelecionadas=new ArrayList<>();
		for(SrhPessoaPublicaModel pessoa:listaPessoasPublica) {
			boolean isSelecionada = modelView.getListaPessoasRescisao().stream()
			        .anyMatch(p ->p.getMatricula().equals(pessoa.getMatricula()));
			if(isSelecionada) {
				pessoasSelecionadas.add(pessoa);
			}			
		}
		return pessoasSelecionadas;
	}
	
}

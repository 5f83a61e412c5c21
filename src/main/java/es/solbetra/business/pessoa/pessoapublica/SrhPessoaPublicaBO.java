/*
 * Creates, updates, deletes and searches the registers of public persons (servidores of several
 * kinds, aposentados, pensionistas, estagiários and conselheiros tutelares) through one shared
 * DaoBase, whose session also supplies the entidade that most queries are limited to. Each write
 * method runs its checks first. It then calls its child-register helpers in a fixed order inside
 * one transaction that is rolled back on failure. Only after commit does it pass the person to
 * eSocial, and errors there are printed and swallowed. Several helpers act on collections the form
 * filled on the model, following each row's TpActionType, and some then empty the collection
 * before the parent is written. Searches build one HQL body and reuse it for a count, stored in
 * resultSize, and for the select.
 */
package es.solbetra.business.pessoa.pessoapublica;
import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TrataExcecao;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.LocalBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.webservice.dto.json.RespostaErro;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.BancoModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.LocalModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.ServidorModel;
import es.solbetra.business.AtualizarTipoCalculoImpostoRendaPorPessoaFisica;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.business.cargo.CargoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.configuracaoavancosalarial.ConfiguracaoAvancoSalarialBO;
import es.solbetra.business.esocial.EsocialBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.business.nivelsalarial.NivelSalarialBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.autonomo.AutonomoBO;
import es.solbetra.business.pessoa.pessoafisica.SrhPessoaFisicaBO;
import es.solbetra.business.pessoa.supervisorpessoapublica.SupervisorPessoaPublicaBO;
import es.solbetra.business.servidor.ServidorControlador;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.ferias.PessoaPublicaSearchFeriasModelView;
import es.solbetra.controlador.cadastro.pessoapublica.DadosCessaoPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.FormularioMatriculasDaMesmaPessoaFisica;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.MatriculaPessoaPublicaControlador;
import es.solbetra.controlador.cadastro.pessoapublica.ObservacaoCadastroPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoPublicaDetalheImpostoRendaSimplificadoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCMagModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRpcGenericaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar.ConselheiroTutelarCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.efetivo.PessoaPublicaFuncaoCboModelView;
import es.solbetra.controlador.cadastro.pessoapublica.estagiario.EstagiarioCadastroModelView;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.pessoapublica.EnviarPessoaEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EnviarPessoaEsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.EsocialRescisaoValidador;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.beneficiariobeneficio.BeneficiarioBeneficioEsocialVO;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.beneficiariobeneficio.exclusao.EsocialExclusaoBeneficiarioBeneficioDTO;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.comvinculo.exclusao.EsocialExclusaoComVinculoDTO;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.semvinculo.exclusao.EsocialExclusaoSemVinculoDTO;
import es.solbetra.controlador.movimentoverbaalternativa.PessoaPublicaImportacaoDiariaContabilidadeDTO;
import es.solbetra.controlador.tabelas.grupopessoaspublicas.bo.GrupoPessoaPublicaBO;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhAutonomoModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhGrupoReajusteModel;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.SrhSupervisorPessoaPublicaModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.SrhVerbaAlternativaNaoCalcularModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.esocial.SrhEsocialTabela6Model;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhDadosCessaoPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoriaHistorioValorModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaValorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorPrevidenciaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpAvancoNivelSalarialType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpMotivoRescisaoType;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpSituacaoAtivoInativoPessoaPublicaType;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.displaytag.util.DisplayTagPagination;
import org.json.simple.JSONObject;

/**
 * Business operations for a pessoa pública: checks that a matrícula is free in this entidade and
 * deletes aposentado, conselheiro, estagiário, pensionista and servidor records with their
 * dependent rows, then notifies eSocial.
 * <p>
 * Business queries over SrhPessoaPublicaModel, always scoped to the session's codEntidade; list
 * methods also store the total row count in resultSize before returning the rows.
 * <p>
 * Search service for public persons and servers, always scoped to the entity code of the current
 * session. Each list method stores its total match count in resultSize for the pager, so read
 * getResultSize after the search it belongs to.
 * <p>
 * Business operations for registering public persons (servants, retirees, pensioners, interns,
 * guardianship councillors). The instance keeps the last pagination total in resultSize, so one
 * instance should not serve concurrent listings.
 */
public class SrhPessoaPublicaBO {
	
	/**
	 * Every query, transaction call and nested BO in this class goes through this one DaoBase. The
	 * nested BOs are built with this same instance, so they share its session and the transaction
	 * begun on it.
	 */
	private DaoBase dao;
	/**
	 * Set by the list methods from a separate count query over the same filters, so it can differ
	 * from the size of a paginated page; it holds whatever the last list call stored.
	 * <p>
	 * Holds the count from the last list search on this instance. It stays null until a search
	 * runs, and getResultSize then reports 0.
	 */
	private Integer resultSize;
	
	/**
	 * Builds a private DaoBase from the connection and the session. The session supplies the
	 * codEntidade and the EntidadeModel that every scoping and insert below relies on.
	 */
	public SrhPessoaPublicaBO(AuxSessionModel auxSession ,Conexao conexao) {
		this.dao = new DaoBase(conexao,auxSession);
	}


	/**
	 * Reuses the caller's DaoBase, so this BO shares its session and any transaction begun on that
	 * object by the caller.
	 */
	public SrhPessoaPublicaBO(DaoBase dao) {
		this.dao = dao;
	}


	/**
	 * Rejects a matrícula already taken in this entidade. It checks pessoas públicas first,
	 * through getPessoaPublicaByMatricula, which ignores rescisões, so a terminated matrícula
	 * still counts as taken. It then checks autônomos of the same entidade. Both clashes raise the
	 * same message, so the caller cannot tell which register matched. The insert paths call this
	 * after any automatic numbering, so the generated number is checked too.
	 */
	public void checkMatriculaExistenteSRH(Integer matricula) {
		SrhPessoaPublicaModel matriculaExistente = getPessoaPublicaByMatricula(matricula);
		if(matriculaExistente != null) {
			throw new ExceptionBusiness("Matrícula já existente");
		}else {
			if(!new AutonomoBO(dao).buscarAutonomoPorMatricula(matricula,dao.getAuxSession().getCodEntidade()).isEmpty()) {
				throw new ExceptionBusiness("Matrícula já existente");
			}
		}
	}

	/**
	 * Checks the matrícula against the ServidorModel register of the same entidade. It returns
	 * null when the matrícula is absent and returns the servidor when it belongs to codPessoa. It
	 * throws when the matrícula is held by another pessoa física. The comparison uses intValue on
	 * both sides, so codPessoa must not be null whenever a servidor is found.
	 */
	public ServidorModel checkCadastroExistenteSCP(Integer matricula, Integer codPessoa) {
		
		ServidorModel servidor = getServidorModel(matricula);
		
		if (servidor == null) {
			return null;
		}else if (servidor.getPessoaFisica().getCodPessoa().intValue() != codPessoa.intValue()) {
			throw new ExceptionBusiness("Matrícula já existente [Contabilidade] com outra pessoa física.");
		}
		
		return servidor;
	}
	
	/**
	 * Single-result lookup by entidade and matrícula over ServidorModel, the register that
	 * checkCadastroExistenteSCP compares with the SRH person.
	 */
	public ServidorModel getServidorModel(Integer matricula) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT servidor FROM ServidorModel servidor ");
		consulta.concatenar(" JOIN servidor.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND servidor.matricula = ? ");
		consulta.adicionarParametro(matricula);
		
		return (ServidorModel) dao.buscaResultadoUnico(ServidorModel.class, consulta);
	}

	//BLOCO APOSENTADO
	public void excluirAposentado(int idAposentado) {
		// Loads the aposentado and builds its eSocial exclusion DTO from the loaded record before
		// any validation or deletion. CPF, name and both matrículas are therefore captured while
		// every row still exists. A missing pessoa física or matrícula fails here, before anything
		// is touched.
		SrhAposentadoModel aposentado = dao.find(SrhAposentadoModel.class, idAposentado);
		EsocialExclusaoBeneficiarioBeneficioDTO dtoParaPossivelExclusaoAposentado = montarDtoExclusaoAposentadoEsocial(aposentado);
		// Runs the dependency validation by matrícula before the transaction begins. If it throws,
		// nothing has been written and there is nothing to roll back.
		new ValidarExclusaoDePessoaPublicaBO(dao).validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(aposentado.getMatricula());
		// Everything from here to commit is one unit. Any exception rolls the whole deletion back
		// and is rethrown as ExceptionBusiness with the original as its cause, so the eSocial call
		// at the end is then never reached.
		dao.beginTransaction();
		try {
			// Calculations tied to the matrícula are removed first, ahead of every row the person
			// owns. The other deletion paths follow the same order.
			removerCalculosExcluidosPorMatricula(aposentado);
			deleteFormaPagamentoAposentado(aposentado);
			//deletar valor aposentado
			if(aposentado.getValores() != null) {
				for(SrhAposentadoriaHistorioValorModel valor : aposentado.getValores()) {
					dao.delete(valor);
				}
				aposentado.getValores().clear();
			}
			//jornada trabalho
			if(aposentado.getJornadasTrabalho() != null) {
				for(SrhJornadaTrabPessoaPublicaModel jornada : aposentado.getJornadasTrabalho()) {
					dao.delete(jornada);
				}
				aposentado.getJornadasTrabalho().clear();
			}
			
			//Excluir histórico local do trabalho
			excluirPessoaPublicaLocalExercicio(aposentado.getIdPessoaPublica());
			//excluir criterio de calculo
			excluirVerbasNaoCalcular(aposentado.getIdPessoaPublica());
			
			// The aposentado row goes only after every child row that points to it.
			// ServidorControlador then removes the data it keeps under the same matrícula, inside
			// the same transaction, so a failure there also undoes the SRH deletes.
			dao.delete(aposentado);
			new ServidorControlador(dao).excluirDadosServidor(aposentado.getMatricula());
			dao.commitTransaction();
		}catch(Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao excluir Aposentado.",e);
		}
		// Sent only after commit, using the DTO built at the start and the id still held by the
		// detached object, so eSocial hears only of deletions that actually happened.
		enviarExclusaoAposentadoEsocial(dtoParaPossivelExclusaoAposentado,aposentado.getIdPessoaPublica(),dao.getAuxSession());
	}
	
	/**
	 * Opens a Conexao on the dao's EntityManager just for the eSocial rescisão check;
	 * try-with-resources closes it. The exclusion is sent as BENEFICIARIO_APOSENTADO only when
	 * EsocialRescisaoValidador allows it. Any exception is printed and swallowed, so a failed send
	 * never undoes the committed deletion and never reaches the caller.
	 */
	private void enviarExclusaoAposentadoEsocial(EsocialExclusaoBeneficiarioBeneficioDTO dto, Integer idPessoaPublica,  AuxSessionModel auxSession) {
		try(Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())){
			if(new EsocialRescisaoValidador(auxSession).deveEnviar(idPessoaPublica, TipoPessoaPublicaType.APOSENTADO, conexao)) {
				new IntegracaoSrhEsocial(auxSession).enviaDados(TipoEnvioEsocialType.BENEFICIARIO_APOSENTADO, dto);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the exclusion DTO with CPF, eSocial matrícula and SRH matrícula as text, a "matrícula
	 * - nome" description, the SRH id and the exclusion flag. A null matrícula or pessoa física
	 * throws a NullPointerException here, which in excluirAposentado happens before any validation
	 * or write.
	 */
	private EsocialExclusaoBeneficiarioBeneficioDTO montarDtoExclusaoAposentadoEsocial(SrhAposentadoModel aposentado) {
		EsocialExclusaoBeneficiarioBeneficioDTO dto = new EsocialExclusaoBeneficiarioBeneficioDTO(aposentado.getPessoaFisica().getCpf(), aposentado.getMatriculaEsocial(), aposentado.getMatricula().toString());
			
		dto.setDescricao(aposentado.getMatricula()+" - "+aposentado.getPessoaFisica().getNome());
		dto.setIdSrh(aposentado.getIdPessoaPublica());
		dto.setExclusao(true);
		
		return dto;
	}

	//BLOCO CONSELHEIRO
	public void excluirConselheiro(int idConselheiro) {
		// Follows the same transactional shape as the aposentado deletion, but builds no DTO in
		// advance. Besides journeys, payment forms and locais de exercício, a conselheiro also
		// loses accumulations, salary and cargo histories, supervisor links, secondary work
		// places, cessão data and CBO functions. All of these are removed before the conselheiro
		// row itself.
		SrhConselheiroTutelarModel conselheiro = dao.find(SrhConselheiroTutelarModel.class, idConselheiro);
		new ValidarExclusaoDePessoaPublicaBO(dao).validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(conselheiro.getMatricula());
		dao.beginTransaction();
		try {
			removerCalculosExcluidosPorMatricula(conselheiro);
			excluirJornadaDeTrabalho(conselheiro);
			excluirFormaPagamentoConselheiro(conselheiro);
			excluirPessoaPublicaLocalExercicio(conselheiro.getIdPessoaPublica());
			excluirAcumulaPessoaPublicasNomeadas(conselheiro.getIdPessoaPublica());
			excluirHistoricoNivelSalarial(conselheiro.getIdPessoaPublica());
			excluirHistoricoCargo(conselheiro);
			excluirSupervisor(conselheiro);
			excluirLocalTrabalhoSecundario(conselheiro.getIdPessoaPublica());
			excluirDadosCessao(conselheiro);
			excluirDadosPessoaPublicaCbo(conselheiro);
			dao.delete(conselheiro);
			new ServidorControlador(dao).excluirDadosServidor(conselheiro.getMatricula());
			dao.commitTransaction();
		}catch(Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao deletar conselheiro",e);
		}
    	// The notification uses the in-memory conselheiro, which still carries CPF, name and
    	// matrículas even though its row is gone.
    	enviarExclusaoConselheiroEsocial(conselheiro,dao.getAuxSession());
	}

	/**
	 * Unlike the aposentado and pensionista sends, no EsocialRescisaoValidador check is made here.
	 * The exclusion goes straight out as TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR. Errors,
	 * including a null matrícula on toString, are printed and swallowed.
	 */
	private void enviarExclusaoConselheiroEsocial(SrhConselheiroTutelarModel conselheiro,AuxSessionModel auxSession) {
		try {
			EsocialExclusaoSemVinculoDTO dto = new EsocialExclusaoSemVinculoDTO(conselheiro.getPessoaFisica().getCpf(), conselheiro.getMatriculaEsocial(), conselheiro.getMatricula().toString());
			dto.setDescricao(conselheiro.getMatricula()+" - "+conselheiro.getPessoaFisica().getNome());
			dto.setIdSrh(conselheiro.getIdPessoaPublica());
			dto.setExclusao(true);
			new IntegracaoSrhEsocial(auxSession).enviaDados(TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR, dto);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	//BLOCO ESTAGIARIO
	public void excluirEstagiario(int idEstagiario) {
		// Follows the same transactional pattern. An estagiário has payment forms, journeys,
		// locais de exercício, supervisor links and secondary work places removed, but no salary,
		// cargo or cessão history is touched.
		SrhEstagiarioModel estagiario = dao.find(SrhEstagiarioModel.class, idEstagiario);
		new ValidarExclusaoDePessoaPublicaBO(dao).validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(estagiario.getMatricula());
		dao.beginTransaction();
		try {
			removerCalculosExcluidosPorMatricula(estagiario);
			deleteFormaPagamentoEstagiario(estagiario);
			excluirJornadaDeTrabalho(estagiario);
			excluirPessoaPublicaLocalExercicio(estagiario.getIdPessoaPublica());
			excluirSupervisor(estagiario);
			excluirLocalTrabalhoSecundario(estagiario.getIdPessoaPublica());
			dao.delete(estagiario);
			new ServidorControlador(dao).excluirDadosServidor(estagiario.getMatricula());
			dao.commitTransaction();
		}catch(Exception e) {
			dao.rollbackTransaction();
			e.printStackTrace();
			throw new ExceptionBusiness("Erro ao tentar excluir estagiário",e);
		}
		// Sent after commit; any failure is swallowed inside the helper, so the deletion stands
		// regardless.
		enviarExclusaoEstagiarioEsocial(estagiario,dao.getAuxSession());
	}
	
	/**
	 * Sends the exclusion as TRABALHADOR_SEM_VINCULO_ESTAGIARIO without a validator check,
	 * mirroring the conselheiro helper. The DTO is built here from the detached estagiário instead
	 * of before the deletion.
	 */
	private void enviarExclusaoEstagiarioEsocial(SrhEstagiarioModel estagiario,AuxSessionModel auxSession) {
		try {
			EsocialExclusaoSemVinculoDTO dto = new EsocialExclusaoSemVinculoDTO(estagiario.getPessoaFisica().getCpf(), 
																				 estagiario.getMatriculaEsocial(), 
																				 estagiario.getMatricula().toString());
			dto.setDescricao(estagiario.getMatricula()+" - "+estagiario.getPessoaFisica().getNome());
			dto.setIdSrh(estagiario.getIdPessoaPublica());
			dto.setExclusao(true);
			
			new IntegracaoSrhEsocial(auxSession).enviaDados(TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_ESTAGIARIO, dto);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes each link that SupervisorPessoaPublicaBO returns for this person's id in the
	 * session's entidade. It is the same lookup updateSupervisorPessoaPublica uses to find the
	 * subordinate's current supervisors.
	 */
	private void excluirSupervisor(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhSupervisorPessoaPublicaModel> supervisores = new SupervisorPessoaPublicaBO(dao).getSupervisorPorPessoaPublica(pessoaPublica.getIdPessoaPublica(), dao.getAuxSession().getCodEntidade());
		for(SrhSupervisorPessoaPublicaModel spp : supervisores) {
			dao.delete(spp);	
		}
	}

	//BLOCO PENSIONISTA
	public void excluirPensionista(int idPensionista) {
		// Builds the exclusion DTO, validates dependencies, then deletes everything in one
		// transaction, following the aposentado order.
		SrhPensionistaModel pensionista = dao.find(SrhPensionistaModel.class, idPensionista);
		EsocialExclusaoBeneficiarioBeneficioDTO dtoParaPossivelExclusaoPensionista = montarDtoExclusaoPensionistaEsocial(pensionista);
		new ValidarExclusaoDePessoaPublicaBO(dao).validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(pensionista.getMatricula());
		dao.beginTransaction();
		try {
			removerCalculosExcluidosPorMatricula(pensionista);
			deleteFormaPagamentoPensionista(pensionista);
			//deletar valor pensionista
			for(SrhPensionistaValorModel valor : pensionista.getValores()) {
				dao.delete(valor);
			}
			pensionista.getValores().clear();
			//Excluir histórico local do trabalho
			excluirPessoaPublicaLocalExercicio(pensionista.getIdPessoaPublica());
			dao.delete(pensionista);
			new ServidorControlador(dao).excluirDadosServidor(pensionista.getMatricula());
			dao.commitTransaction();
		}catch(Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao deletar pensionista",e);
		}
		
		// The notification runs after commit with the DTO captured before deletion; its helper
		// swallows any failure.
		enviarExclusaoPensionistaEsocial(dtoParaPossivelExclusaoPensionista,pensionista.getIdPessoaPublica(),dao.getAuxSession());
	}
    
	/**
	 * Clears the persistence context first, so reads made during the validator check come from the
	 * database rather than from entities managed during the deletion. The exclusion is then sent
	 * as BENEFICIARIO_PENSIONISTA only if EsocialRescisaoValidador allows it. The aposentado
	 * variant does not clear first.
	 */
	private void enviarExclusaoPensionistaEsocial(EsocialExclusaoBeneficiarioBeneficioDTO dto, Integer idPessoaPublica, AuxSessionModel auxSession) {
		dao.getEntityManager().clear();
		try(Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())){
			if(new EsocialRescisaoValidador(auxSession).deveEnviar(idPessoaPublica,TipoPessoaPublicaType.PENSIONISTA, conexao)) {
				new IntegracaoSrhEsocial(auxSession).enviaDados(TipoEnvioEsocialType.BENEFICIARIO_PENSIONISTA, dto);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same DTO construction as for the aposentado: CPF, eSocial matrícula, SRH matrícula as text,
	 * a description, the SRH id and the exclusion flag.
	 */
	private EsocialExclusaoBeneficiarioBeneficioDTO montarDtoExclusaoPensionistaEsocial(SrhPensionistaModel pensionista) {
		EsocialExclusaoBeneficiarioBeneficioDTO dto = new EsocialExclusaoBeneficiarioBeneficioDTO(pensionista.getPessoaFisica().getCpf(), pensionista.getMatriculaEsocial(), pensionista.getMatricula().toString());
			
		dto.setDescricao(pensionista.getMatricula()+" - "+pensionista.getPessoaFisica().getNome());
		dto.setIdSrh(pensionista.getIdPessoaPublica());
		dto.setExclusao(true);
		
		return dto;
	}

	//BLOCO SERVIDOR
	public void excluirServidor(int idServidor) {
		// The widest deletion. Every register a servidor can own is removed in the order below,
		// child rows before the servidor itself, all in one transaction that is rolled back as a
		// whole on any failure.
		SrhServidorModel servidor = dao.find(SrhServidorModel.class, idServidor);
		new ValidarExclusaoDePessoaPublicaBO(dao).validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(servidor.getMatricula());
		dao.beginTransaction();
		try {
			removerCalculosExcluidosPorMatricula(servidor);
			deleteFormaPagamentoServidor(servidor);
			excluirHistoricoCargo(servidor);
			excluirHistoricoNivelSalarial(servidor.getIdPessoaPublica());
			excluirHistoricoPrevidencia(servidor);
			excluirJornadaDeTrabalho(servidor);
			excluirPessoaPublicaLocalExercicio(servidor.getIdPessoaPublica());
			excluirVerbasNaoCalcular(servidor.getIdPessoaPublica());
			// Receives the method argument idServidor directly, the same value used to load the
			// servidor above, rather than reading the id back from the loaded object.
			excluirAdicionalTempoServico(idServidor);
			excluirAcumulaPessoaPublicasNomeadas(servidor.getIdPessoaPublica());
			excluirSupervisor(servidor);
			excluirLocalTrabalhoSecundario(servidor.getIdPessoaPublica());
			excluirPessoaPublicaVerba(servidor.getIdPessoaPublica());
			// excluirLicencaPremioEmLote, excluirPlanoSaude and excluirAtuacaoPandemia walk
			// collections mapped on the servidor and then empty them. Those getters must return
			// non-null collections, or the deletion rolls back.
			excluirLicencaPremioEmLote(servidor);
			excluirPlanoSaude(servidor);
			excluirAtuacaoPandemia(servidor);
			// Cessão removal first unlinks the servidor and writes it, then deletes the cessão
			// row, so the servidor never points at a removed row.
			excluirDadosCessao(servidor);
			deleteConfiguracaoAvancoSalarial(servidor);
			excluirDadosPessoaPublicaCbo(servidor);
			dao.delete(servidor);
			new ServidorControlador(dao).excluirDadosServidor(servidor.getMatricula());
			dao.commitTransaction();
		}catch(Exception e) {
			dao.rollbackTransaction();
			// The user-facing message carries the text of the innermost cause that TrataExcecao
			// finds, not the message of an outer wrapper. The full exception is still chained as
			// the cause.
			Throwable causaRaiz = TrataExcecao.pegarCausaRaiz(e);
			throw new ExceptionBusiness("Erro ao excluir servidor: " + causaRaiz.getMessage(),e);
		}
		// The exclusion is sent after commit using the servidor loaded at the start; the helper
		// picks the event type from the servidor's kind.
		enviarExclusaoServidorEsocial(servidor);
	}

	
	/**
	 * Deletes each CBO function row mapped on the person through dao.excluir and empties the list.
	 * A null list is skipped, unlike the payment-form deleters, which require one.
	 */
	private void excluirDadosPessoaPublicaCbo(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.getListPessoaPublicaFuncaoCbo() != null){
			for(SrhPessoaPublicaCboModel pessoaPublicaCbo : pessoaPublica.getListPessoaPublicaFuncaoCbo()){
				dao.excluir(pessoaPublicaCbo);
			}
			pessoaPublica.getListPessoaPublicaFuncaoCbo().clear();
		}
	}
	
	/**
	 * Delegates to RemoverCalculosCanceladosPorMatricula, keyed by matrícula rather than id. Each
	 * deletion path calls this first inside its transaction.
	 */
	private void removerCalculosExcluidosPorMatricula(SrhPessoaPublicaModel pessoaPublica) {
		new RemoverCalculosCanceladosPorMatricula(dao).remover(pessoaPublica.getMatricula());
	}


	/**
	 * Breaks the link before deleting. The person's dadosCessao is set to null and written with
	 * update first, and only then is the cessão reloaded by its saved id and excluded, so the
	 * person's reference is gone before its target is removed. Nothing happens when the person,
	 * its cessão or the cessão id is null.
	 */
	private void excluirDadosCessao(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica != null) {
			Integer idDadosCessaoPessoaPublica = null;
			if(pessoaPublica.getDadosCessao() != null) {
				if(pessoaPublica.getDadosCessao().getIdDadosCessaoPessoaPublica() != null) {
					idDadosCessaoPessoaPublica = pessoaPublica.getDadosCessao().getIdDadosCessaoPessoaPublica();
					pessoaPublica.setDadosCessao(null);
					dao.update(pessoaPublica);
					
					SrhDadosCessaoPessoaPublicaModel cessao = dao.find(SrhDadosCessaoPessoaPublicaModel.class, idDadosCessaoPessoaPublica);
					dao.excluir(cessao);
				}
			}
		}
	}
	
	/**
	 * Uses named parameters and joins through the person's entidade, so only verba rows of this
	 * person within the session's entidade are found and deleted one by one.
	 */
	private void excluirPessoaPublicaVerba(Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaVerbaModel.class);
		consulta.concatenar(" SELECT verba ");
		consulta.concatenar(" FROM SrhPessoaPublicaVerbaModel verba ");
		consulta.concatenar(" JOIN verba.pessoaPublica pessoaPublica");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		
		List<SrhPessoaPublicaVerbaModel> lista = dao.buscar(consulta);
		for(SrhPessoaPublicaVerbaModel verba : lista) {
			dao.delete(verba);
		}
	}

    /**
     * Scopes by the verba's entidade rather than the person's, then deletes each
     * calculation-exclusion row of this person. Aposentado and servidor deletion both call it.
     */
    private void excluirVerbasNaoCalcular(Integer idPessoaPublica) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   verbaNaoCalcular");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhVerbaNaoCalcularModel verbaNaoCalcular");
        consulta.concatenar("     JOIN verbaNaoCalcular.verba.entidade entidade");
        consulta.concatenar("     JOIN verbaNaoCalcular.pessoaPublica pessoaPublica");
        consulta.concatenar(" WHERE");
        consulta.concatenar("   entidade.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" AND pessoaPublica.idPessoaPublica = ?");
        consulta.adicionarParametro(idPessoaPublica);

        List<SrhVerbaNaoCalcularModel> lista = dao.search(SrhVerbaNaoCalcularModel.class, consulta);
        for (SrhVerbaNaoCalcularModel verba : lista) {
            dao.delete(verba);
        }
    }

    /**
     * Metodo que exclui os locais de trabalho secundarios
     */

    private void excluirLocalTrabalhoSecundario(Integer idPessoaPublica) {
        // Deletes each secondary work-place row found by listar, which filters by the person's id
        // only.
        List<SrhPessoaPublicaLocalTrabalhoModel> locaisTrabalho = listar(idPessoaPublica);
        for (SrhPessoaPublicaLocalTrabalhoModel splt : locaisTrabalho) {
            dao.delete(splt);
        }
    }

    /**
     * Metodo que lista os locais de trabalho secundario
     */
    private List<SrhPessoaPublicaLocalTrabalhoModel> listar(Integer idPessoaPublica) {

        // No entidade filter is applied here; the person id alone selects the rows.
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" SELECT localTrabalho ");
        consulta.concatenar(" FROM SrhPessoaPublicaLocalTrabalhoModel localTrabalho ");
        consulta.concatenar(" JOIN localTrabalho.pessoaPublica pessoaPublica ");
        consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = ? ");
        consulta.adicionarParametro(idPessoaPublica);

        return dao.search(SrhPessoaPublicaLocalTrabalhoModel.class, consulta);
    }


    /**
     * Loads the ATS rows with the older search(Class, hql, Object[]) form and one positional
     * parameter, then deletes each. The only filter is the servidor id; there is no entidade
     * check.
     */
    private void excluirAdicionalTempoServico(Integer idServidor) {
        StringBuilder hql = new StringBuilder();
        hql.append(" SELECT ats FROM SrhServidorAtsModel ats ");
        hql.append(" WHERE ats.servidor.idPessoaPublica = ?");

        List<SrhServidorAtsModel> adicionais = dao.search(SrhServidorAtsModel.class, hql.toString(), new Object[]{idServidor});
        for (SrhServidorAtsModel ats : adicionais) {
            dao.delete(ats);
        }
    }

    /**
     * Clears the person's whole local de exercício history, found by id alone. Each of the five
     * deletion paths calls this.
     */
    private void excluirPessoaPublicaLocalExercicio(Integer idPessoaPublica) {
        StringBuilder hql = new StringBuilder();
        hql.append(" SELECT local FROM SrhPessoaPublicaLocalExercicioModel local ");
        hql.append(" WHERE local.pessoaPublica.idPessoaPublica = ?");

        List<SrhPessoaPublicaLocalExercicioModel> locais =
                dao.search(SrhPessoaPublicaLocalExercicioModel.class, hql.toString(), new Object[]{idPessoaPublica});
        for (SrhPessoaPublicaLocalExercicioModel sc : locais) {
            dao.delete(sc);
        }
    }


    /**
     * Retorna todos os adicionais de tempo de serviço de uma Entidade de acordo com a lista de servidores
     *
     * @param listPessoaPublica
     * @return List<SrhServidorAtsModel>
     */
    public List<SrhServidorAtsModel> getAllAdicionaisTempoServico(List<SrhPessoaPublicaModel> listPessoaPublica) {
        // The fetch join loads each ATS row's servidor in the same query. The fragment
        // MontaAndOrLimiteQuinhentos builds from listPessoaPublica is appended right after the
        // entidade condition, so it must be a valid continuation of this WHERE clause.
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT serAts FROM SrhServidorAtsModel serAts ");
        consulta.concatenar(" INNER JOIN fetch serAts.servidor pessoaPublica ");
        consulta.concatenar(" INNER JOIN pessoaPublica.entidade enti ");
        consulta.concatenar(" WHERE enti.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(listPessoaPublica));

        return dao.search(SrhServidorAtsModel.class, consulta);
    }

    /**
     * Retorna todos os cargos dos servidores relacionados a uma determinada entidade
     *
     * @param listPessoaPublica
     * @return List<SrhPessoaPublicaCargoModel>
     */
    public List<SrhPessoaPublicaCargoModel> getAllCargosServidores(Date ultimoDiaCompetencia, List<SrhPessoaPublicaModel> listPessoaPublica, TpCalculoType tpCalculo) {
        // Fetch-joins the cargo, its initial and final nível salarial and the person, so code
        // reading those associations afterwards needs no further queries.
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT servidorCargo FROM SrhPessoaPublicaCargoModel servidorCargo");
        consulta.concatenar(" JOIN FETCH servidorCargo.cargo cargo");
        consulta.concatenar(" JOIN FETCH cargo.nivelSalarialInicial ");
        consulta.concatenar(" JOIN FETCH cargo.nivelSalarialFinal ");
        consulta.concatenar(" JOIN FETCH servidorCargo.pessoaPublica pessoaPublica");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade");
        consulta.concatenar(" WHERE");
        consulta.concatenar("   entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        // For a MENSAL calculation, people are left out when they have a rescisão on or before the
        // competência's last day that no reintegração has reversed. The bound is pushed to 23:59
        // so the whole day counts. For example, a rescisão at 14:00 on the last day is still
        // excluded. Other calculation types keep everyone in the list.
        if (TpCalculoType.MENSAL.equals(tpCalculo)) {
            consulta.concatenar(" and not exists(select 1 from SrhRescisaoModel r");
            consulta.concatenar("                join r.pessoaPublica pp");
            consulta.concatenar("                where pp.idPessoaPublica = pessoaPublica.idPessoaPublica");
            consulta.concatenar("                and r.dtRescisao <= ? ");
            consulta.concatenar("                AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
            consulta.adicionarParametro(TreatDate.ajustaHoraPara23e59(ultimoDiaCompetencia));
        }

        consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(listPessoaPublica));

        return dao.search(SrhPessoaPublicaCargoModel.class, consulta);
    }

    /**
     * Retorna todos os niveis salariais dos servidores de uma entidade de acordo com a lista de servidores
     *
     * @param listPessoaPublica
     * @return List<SrhServidorNivelSalarialModel>
     */
    public List<SrhServidorNivelSalarialModel> getAllNiveisSalariaisServidoresComValores(Date ultimoDiaCompetencia,
                                                                                         List<SrhPessoaPublicaModel> listPessoaPublica, TpCalculoType tpCalculo) {
        // DISTINCT is needed because fetch-joining the nível's values collection yields one row
        // per value. Without it, a servidor whose nível has three values would appear three times.
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT DISTINCT sns FROM SrhServidorNivelSalarialModel sns");
        consulta.concatenar(" JOIN fetch sns.pessoaPublica pessoaPublica ");
        consulta.concatenar(" INNER JOIN fetch sns.nivelSalarial ns");
        consulta.concatenar(" INNER JOIN fetch ns.valores");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   pessoaPublica.entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        // Same MENSAL rescisão cut as in getAllCargosServidores, with the last day set to 23:59.
        if (TpCalculoType.MENSAL.equals(tpCalculo)) {
            consulta.concatenar(" and not exists(select 1 from SrhRescisaoModel r");
            consulta.concatenar("                join r.pessoaPublica pp");
            consulta.concatenar("                where pp.idPessoaPublica = pessoaPublica.idPessoaPublica");
            consulta.concatenar("                and r.dtRescisao <= ? ");
            consulta.concatenar("                AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
            consulta.adicionarParametro(TreatDate.ajustaHoraPara23e59(ultimoDiaCompetencia));
        }

        consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(listPessoaPublica));

        return dao.search(SrhServidorNivelSalarialModel.class, consulta);
    }

    /**
     * Carrega um aposentado cadastrado, pela matricula, na entidade
     *
     * @param matricula
     */
    public SrhAposentadoModel getAposentadoPorMatricula(int matricula) {
        // Single-result lookup by matrícula within the entidade. It has no rescisão or término
        // filter, so an aposentado whose benefit has ended is still returned.
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT apo FROM SrhAposentadoModel apo");
        consulta.concatenar(" INNER JOIN apo.entidade enti");
        consulta.concatenar(" WHERE apo.matricula = ?");
        consulta.adicionarParametro(matricula);
        consulta.concatenar(" AND enti.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        return (SrhAposentadoModel) dao.buscaResultadoUnico(SrhAposentadoModel.class, consulta);
    }


    /**
     * Busca pelo termo colocado no filtro da páginasearch
     *
     * @param aposentado
     * @return
     */
    public List<SrhAposentadoModel> getAposentados(SrhAposentadoModel aposentado) {
        // Reads the current competência first, because the término filter below compares against
        // its last day.
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

        List<Object> params = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder();
        sql.append(" FROM SrhAposentadoModel ss ");
        sql.append(" WHERE ss.entidade.codEntidade = ?");
        params.add(dao.getAuxSession().getCodEntidade());

        // The name filter applies only when a non-blank name is given. TreatValueForSearchLike
        // treats the term before it is wrapped in % on both sides, giving a contains match on the
        // upper-cased name.
        if (aposentado.getPessoaFisica() != null && !TreatNull.getString(aposentado.getPessoaFisica().getNome()).equals("")) {
            sql.append("  AND UPPER(ss.pessoaFisica.nome) LIKE ? ");
            params.add("%" + TreatValueForSearchLike.treatValue(aposentado.getPessoaFisica().getNome()) + "%");
        }

        if (aposentado.getMatricula() != null) {
            sql.append("  AND ss.matricula = ? ");
            params.add(aposentado.getMatricula());
        }

        // addAndNotExistsTerminoAposentadoriaModel returns text only, so the single ? it
        // introduces is bound here. This add must follow that append to keep the positional order.
        // Aposentados whose término falls on or before the competência's last day drop out.
        sql.append(addAndNotExistsTerminoAposentadoriaModel());
        params.add(competenciaAtual.getUltimoDia());

        // Count and select share the same body and parameter array, so resultSize covers the full
        // unpaged list. Only the select adds the ordering by name.
        resultSize = ((Number) dao.searchFirstResult(Number.class, "SELECT COUNT(ss.idPessoaPublica)" + sql.toString(), params.toArray())).intValue();
        List<SrhAposentadoModel> pensionistas = dao.search(SrhAposentadoModel.class, "SELECT ss " + sql.toString() +
                " ORDER BY ss.pessoaFisica.nome ", params.toArray());

        return pensionistas;
    }


    /**
     * The page offset is (pageNumber - 1) × pageSize; page 3 with 20 per page starts at row 40.
     * When exporting, every match is returned unpaged and resultSize keeps whatever the previous
     * search stored. This variant applies no término filter.
     */
    public List<SrhAposentadoModel> getAposentados(SrhAposentadoModel aposentado, DisplayTagPagination pagination) {
        int firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
        int maxResult = pagination.getPageSize();

        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" FROM SrhAposentadoModel apo");
        consulta.concatenar(" INNER JOIN apo.pessoaFisica pf");
        consulta.concatenar(" INNER JOIN apo.entidade enti");
        consulta.concatenar(" WHERE enti.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        if (isMatriculaPessoaPublicaInformado(aposentado)) {
            consulta.concatenar(" AND apo.matricula = ?");
            consulta.adicionarParametro(aposentado.getMatricula());
        }

        // Unlike the unpaged search, the raw name goes to adicionarParametroLikeFull without going
        // through TreatValueForSearchLike first.
        if (isNomePessoaPublicaInformado(aposentado)) {
            consulta.concatenar(" AND upper(pf.nome) like ?");
            consulta.adicionarParametroLikeFull(aposentado.getPessoaFisica().getNome());
        }

        // Count and select each prefix the same body, so they share its filters and its parameters
        // in order.
        ConsultaComParametrosLegado consultaCount = new ConsultaComParametrosLegado();
        consultaCount.concatenar(" SELECT COUNT(apo.idPessoaPublica) ");
        consultaCount.concatenar(consulta);

        ConsultaComParametrosLegado consultaSelect = new ConsultaComParametrosLegado();
        consultaSelect.concatenar(" SELECT apo ");
        consultaSelect.concatenar(consulta);

        if (!pagination.isExporting()) {
            Long size = ((Number) dao.searchFirstResult(Number.class, consultaCount)).longValue();
            this.resultSize = size.intValue();

            return dao.paginatedSearch(SrhAposentadoModel.class, consultaSelect, firstResult, maxResult);
        }

        return dao.search(SrhAposentadoModel.class, consultaSelect);
    }


    /**
     * Retorna uma lista de <b>SrhServidorModel</b> pelo código da pessoa fisica, do tipo <b>EFETIVO</b> e sem rescisão
     * até a data atual.
     *
     * @param codPessoa
     * @return
     */
    public List<SrhServidorModel> getEfetivosAtivosPorCodPessoa(int codPessoa) {
        // Lists the EFETIVO servidores of one pessoa física in the entidade. A rescisão dated at
        // or before this moment and not reversed by a reintegração removes the servidor. A
        // rescisão scheduled later leaves it listed.
        List<Object> params = new ArrayList<Object>();

        StringBuilder hql = new StringBuilder();
        hql.append(" select s from SrhServidorModel s");
        hql.append(" inner join s.pessoaFisica pf");
        hql.append(" inner join s.entidade enti");
        hql.append(" where pf.codPessoa = ?");
        params.add(codPessoa);
        hql.append(" and s.tipoPessoaPublica = ?");
        params.add(TipoPessoaPublicaType.EFETIVO);
        hql.append(" and not exists(select 1 from SrhRescisaoModel r");
        hql.append("                join r.pessoaPublica pp");
        hql.append("                where pp.idPessoaPublica = s.idPessoaPublica");
        hql.append("                and r.dtRescisao <= ? ");
        hql.append("                AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
        params.add(Calendar.getInstance().getTime());
        hql.append(" and enti.codEntidade = ?");
        params.add(dao.getAuxSession().getCodEntidade());

        List<SrhServidorModel> listSrhServidorModel = dao.search(SrhServidorModel.class, hql.toString(), params.toArray());

        return listSrhServidorModel;

    }


    /**
     * Retorna um estagiário cadastrado em uma entidade, pelo seu ID
     *
     * @param idPessoaPublica
     * @return SrhEstagiarioModel
     */
    public SrhEstagiarioModel getEstagiarioPorIdPessoaPublica(Integer idPessoaPublica) {

        // The entidade condition is added on top of the id, so an estagiário of another entidade
        // yields no result. Because the query is on SrhEstagiarioModel, a person of another type
        // with the same id does not match either.
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" select ");
        consulta.concatenar("   ct ");
        consulta.concatenar(" from ");
        consulta.concatenar("   SrhEstagiarioModel ct ");
        consulta.concatenar("     inner join ct.entidade ent ");
        consulta.concatenar(" where ");
        consulta.concatenar("   ct.idPessoaPublica = ? ");
        consulta.adicionarParametro(idPessoaPublica);
        consulta.concatenar(" and ent.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        return (SrhEstagiarioModel) dao.searchFirstResult(SrhEstagiarioModel.class, consulta);
    }

    /**
     * Busca pelo termo colocado no filtro da páginasearch
     *
     * @param srhEstagiarioModel
     * @return
     */
    public List<SrhEstagiarioModel> getEstagiarios(SrhEstagiarioModel srhEstagiarioModel) {
        // Any rescisão without a reintegração hides the estagiário, whatever its date. There is no
        // competência bound, unlike the MENSAL checks above.
        ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();

        corpo.concatenar(" from ");
        corpo.concatenar("   SrhEstagiarioModel ss ");
        corpo.concatenar(" where ");
        corpo.concatenar("   ss.entidade.codEntidade = ?");
        corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());
        corpo.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel r ");
        corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica ");
        corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

        if (srhEstagiarioModel.getPessoaFisica() != null &&
                !TreatNull.getString(srhEstagiarioModel.getPessoaFisica().getNome()).equals("")) {
            corpo.concatenar("  and upper(ss.pessoaFisica.nome) like ?");
            corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhEstagiarioModel.getPessoaFisica().getNome()));
        }

        if (srhEstagiarioModel.getMatricula() != null) {
            corpo.concatenar("  and ss.matricula = ? ");
            corpo.adicionarParametro(srhEstagiarioModel.getMatricula());
        }

        // The count and the select below both reuse corpo, so filters and parameters stay
        // identical. resultSize is set before the select runs.
        ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
        count.concatenar(" select ");
        count.concatenar("   count(ss.idPessoaPublica)");
        count.concatenar(corpo);

        resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

        ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
        select.concatenar(" select ");
        select.concatenar("   ss ");
        select.concatenar(corpo);
        select.concatenar(" order by ss.pessoaFisica.nome ");

        return dao.search(SrhEstagiarioModel.class, select);
    }


    /**
     * Thin delegate to GrupoPessoaPublicaBO, built on this same dao.
     */
    public List<SrhGrupoPessoaPublicaModel> getListGrupoPessoaPublica(TipoPessoaPublicaType tpPessoaPublicaEsp) {
        return new GrupoPessoaPublicaBO(dao).getListSrhGrupoPessoaPublicaModel(tpPessoaPublicaEsp);
    }


    /**
     * Precondition: the filter's pessoaFisica and its nome must be non-null. An empty name means
     * no name filter. A given name is upper-cased and matched anywhere in the stored name, with no
     * rescisão filter.
     */
    public List<SrhPessoaPublicaModel> getListSrhPessoaPublica(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {

        Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
        Integer maxResult = pagination.getPageSize();

        ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();

        corpo.concatenar(" FROM ");
        corpo.concatenar("   SrhPessoaPublicaModel pp");
        corpo.concatenar(" WHERE ");
        corpo.concatenar("   pp.entidade.codEntidade = ?");
        corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

        if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {
            corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE ?");
            corpo.adicionarParametroLikeFull(srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());
        }

        ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
        count.concatenar(" SELECT ");
        count.concatenar("   COUNT(pp.idPessoaPublica) ");
        count.concatenar(corpo);

        this.resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

        ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
        select.concatenar(" SELECT ");
        select.concatenar("   pp ");
        select.concatenar(corpo);

        return dao.paginatedSearch(SrhPessoaPublicaModel.class, select, firstResult, maxResult);
    }

    /**
     * Realiza diversas análises na pessoa pública cadastrada para retornar as inconsistências encontradas
     *
     * @param idPessoaPublica
     * @return
     */
    public List<ObservacaoCadastroPessoaPublicaModelView> getObservacaoDoCadastro(Integer idPessoaPublica) {
        // Delegates the whole analysis to AnalisarObservacaoCadastroPessoaPublica on this BO's
        // dao.
        return new AnalisarObservacaoCadastroPessoaPublica(dao).processar(idPessoaPublica);
    }

    /**
     * Carrega um pensionista cadastrado, pela matricula, na entidade
     *
     * @param matricula
     */
    public SrhPensionistaModel getPensionistaPorMatricula(int matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" select pen from SrhPensionistaModel pen");
        consulta.concatenar(" inner join pen.entidade enti");
        consulta.concatenar(" where pen.matricula = ?");
        consulta.adicionarParametro(matricula);
        consulta.concatenar(" and enti.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        return (SrhPensionistaModel) dao.buscaResultadoUnico(SrhPensionistaModel.class, consulta);
    }

	/**
	 * Accepts a null filter, in which case only the entidade and término conditions apply. The
	 * término cut uses the current competência's last day.
	 */
	public List<SrhPensionistaModel> getPensionistas(SrhPensionistaModel srhPensionistaModel) {

        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();

		corpo.concatenar(" from ");
		corpo.concatenar("   SrhPensionistaModel ss ");
		corpo.concatenar(" where ");
		corpo.concatenar("   ss.entidade.codEntidade = ?");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());
	
		if (srhPensionistaModel != null){

			if (srhPensionistaModel.getPessoaFisica() != null && !TreatNull.getString(srhPensionistaModel.getPessoaFisica().getNome()).equals("")){
				corpo.concatenar("  and upper(ss.pessoaFisica.nome) like ?");
				corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhPensionistaModel.getPessoaFisica().getNome()));
			}

			if (srhPensionistaModel.getMatricula() != null){
				corpo.concatenar(" and ss.matricula = ? ");
				corpo.adicionarParametro(srhPensionistaModel.getMatricula());
			}
		}
		
		
		// This helper returns a query object with its cutoff date already bound. Concatenating it
		// carries text and parameter together, so their order cannot drift apart the way the
		// aposentado variant's can.
		corpo.concatenar(addAndNotExistsTerminoPensaoModel(competenciaAtual.getUltimoDia()));

		
		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" select ");
		count.concatenar("   count(ss.idPessoaPublica)");
		count.concatenar(corpo);

		resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" select ");
		select.concatenar("   ss ");
		select.concatenar(corpo);
		select.concatenar("  order by ss.pessoaFisica.nome ");
		return (List<SrhPensionistaModel>) dao.search(SrhPensionistaModel.class, select);
	}

	/**
	 * Paged pensionista search by matrícula and name, using the same offset arithmetic as the
	 * aposentado version. No término filter is applied here. Exporting skips the count and returns
	 * every match.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPensionistaModel> getPensionistas(SrhPensionistaModel pensionista, DisplayTagPagination pagination) {

		int firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		int maxResult = pagination.getPageSize();

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" from SrhPensionistaModel pen");
		consulta.concatenar(" inner join pen.pessoaFisica pf");
		consulta.concatenar(" inner join pen.entidade enti");
		consulta.concatenar(" where enti.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		if (isMatriculaPessoaPublicaInformado(pensionista)) {
			consulta.concatenar(" and pen.matricula = ?");
			consulta.adicionarParametro(pensionista.getMatricula());
		}

		if (isNomePessoaPublicaInformado(pensionista)) {
			consulta.concatenar(" AND upper(pf.nome) like ?");
			consulta.adicionarParametroLikeFull(pensionista.getPessoaFisica().getNome());
		}

		ConsultaComParametrosLegado consultaCount = new ConsultaComParametrosLegado();
		consultaCount.concatenar(" select count(pen.idPessoaPublica) ");
		consultaCount.concatenar(consulta);

		ConsultaComParametrosLegado consultaSelect = new ConsultaComParametrosLegado();
		consultaSelect.concatenar(" select pen ");
		consultaSelect.concatenar(consulta);

		if (!pagination.isExporting()) {
			Long size = ((Number) dao.searchFirstResult(Number.class,
					consultaCount)).longValue();
			resultSize = size.intValue();

			return dao.paginatedSearch(SrhPensionistaModel.class,
					consultaSelect, firstResult, maxResult);
		} else {
			return (List<SrhPensionistaModel>) dao.search(SrhPensionistaModel.class, consultaSelect);
		}
	}

	/**
	 * "Active" here means no rescisão without reintegração, whatever its date, and no término of
	 * aposentadoria or pensão at all, also regardless of date. The first match is taken.
	 */
	public SrhPessoaPublicaModel getPessoaPublicaAtivaByMatricula(Integer matricula) {

		List<Object> params = new ArrayList<Object>();
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT pp FROM SrhPessoaPublicaModel pp ");
		hql.append(" WHERE pp.matricula = ? ");
		params.add(matricula);
		hql.append(" AND pp.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());
		hql.append(" AND NOT EXISTS ( ");
		hql.append("\t\t\t\tSELECT 1 FROM SrhRescisaoModel rm ");
		hql.append("\t\t\t\tJOIN rm.pessoaPublica rPublica ");
		hql.append("\t\t\t\tWHERE rPublica.idPessoaPublica = pp.idPessoaPublica");
		hql.append("                AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		hql.append(" )");
		hql.append(" AND NOT EXISTS ( ");
		hql.append("\t\t\t\tSELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
		hql.append("\t\t\t\tWHERE terminoAposentadoria.aposentado.idPessoaPublica = pp.idPessoaPublica");
		hql.append(" )");
		hql.append(" AND NOT EXISTS ( ");
		hql.append("\t\t\t\tSELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
		hql.append("\t\t\t\tWHERE terminoPensao.pensionista.idPessoaPublica = pp.idPessoaPublica");
		hql.append(" )");

		return (SrhPessoaPublicaModel) dao.searchFirstResult(SrhPessoaPublicaModel.class, hql.toString(), params.toArray());
	}

	/**
	 * Looks up by CPF within the entidade with no activity filter, through the single-result call.
	 */
	public SrhPessoaPublicaModel getPessoaPublicaByCPF(String cpf) {

		List<Object> params = new ArrayList<Object>();

		StringBuilder hql = new StringBuilder();
		hql.append(" select ppm from SrhPessoaPublicaModel ppm");
		hql.append(" where ppm.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" and ppm.pessoaFisica.cpf = ?");
		params.add(cpf);

		return (SrhPessoaPublicaModel) dao.buscaResultadoUnico(SrhPessoaPublicaModel.class, hql.toString(), params.toArray());
	}

	/**
	 * Skips matrículas whose rescisão has no reintegração and takes the first remaining one. There
	 * is no ORDER BY, so when several qualify, which one comes first is left to the database.
	 */
	public SrhPessoaPublicaModel getPrimeiraPessoaPublicaAtivaByCPF(String cpf) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" select ppm from SrhPessoaPublicaModel ppm");
		consulta.concatenar(" where ppm.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar(" and ppm.pessoaFisica.cpf = ?");
		consulta.adicionarParametro(cpf);
		consulta.concatenar(" and not exists (");
		consulta.concatenar("   select ");
		consulta.concatenar("     res ");
		consulta.concatenar("   from ");
		consulta.concatenar("     SrhRescisaoModel res ");
		consulta.concatenar("   where ");
		consulta.concatenar("       ppm.idPessoaPublica = res.pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND res.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar(" )");
		return (SrhPessoaPublicaModel) dao.searchFirstResult(SrhPessoaPublicaModel.class, consulta);
	}

	/**
	 * Includes people with rescisões, which is why a terminated matrícula still counts as taken in
	 * checkMatriculaExistenteSRH.
	 */
	public SrhPessoaPublicaModel getPessoaPublicaByMatricula(Integer matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		sqlConsultaPessoaPorMatricula(matricula, consulta);
        return (SrhPessoaPublicaModel) dao.searchFirstResult(SrhPessoaPublicaModel.class, consulta);
	}

	/**
	 * Obtém <code>SrhPessoaPublicaModel</code> da matrícula que não tem rescisão sem reintegração.
	 * @param matricula int
	 * @return <code>SrhPessoaPublicaModel</code>
	 */
	public SrhPessoaPublicaModel getPessoaPublicaByMatriculaSemRescisao(int matricula) {
        // The shared base ends with the matrícula filter, so this NOT EXISTS joins its WHERE
        // clause with AND. Only a rescisão without a reintegração excludes the person.
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		sqlConsultaPessoaPorMatricula(matricula, consulta);
		consulta.concatenar(" AND NOT EXISTS (");
		consulta.concatenar("     SELECT res FROM SrhRescisaoModel res ");
		consulta.concatenar("     WHERE pp.idPessoaPublica = res.pessoaPublica.idPessoaPublica");
		consulta.concatenar("     AND res.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar(" )");
        return (SrhPessoaPublicaModel) dao.buscaResultadoUnico(SrhPessoaPublicaModel.class, consulta);
	}

	/**
	 * Same base query, limited to people who have a grupo de avaliação set.
	 */
	public SrhPessoaPublicaModel getPessoaPublicaComGrupoAvaliacaoCadastrado(Integer matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();		
		sqlConsultaPessoaPorMatricula(matricula, consulta);
		consulta.concatenar(" AND pp.grupoAvaliacao.idGrupoAvaliacao IS NOT NULL");
        return (SrhPessoaPublicaModel) dao.searchFirstResult(SrhPessoaPublicaModel.class, consulta);
	}

	/**
	 * Lists people of the entidade who can still receive a rescisão. APOSENTADO, PENSIONISTA and
	 * LICENCIADO are excluded, as is anyone with a rescisão that has no reintegração.
	 */
	public List<SrhPessoaPublicaModel> getPessoasAptoRescisao(SrhRescisaoModel srhRescisaoModel, Boolean contain) {

		List<Object> params = new ArrayList<Object>();

		if (!contain) {
			contain = true;
		}

		StringBuilder hql = new StringBuilder();
		hql.append(" from SrhPessoaPublicaModel pm ");
		hql.append(" where pm.entidade.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" and pm.tipoPessoaPublica not in (?, ?, ?) ");
		params.add(TipoPessoaPublicaType.APOSENTADO);
		params.add(TipoPessoaPublicaType.PENSIONISTA);
		params.add(TipoPessoaPublicaType.LICENCIADO);
		hql.append(" and not exists( ");
		hql.append("\t\t\t\tselect rm from SrhRescisaoModel rm ");
		hql.append("\t\t\t\twhere rm.pessoaPublica.idPessoaPublica = pm.idPessoaPublica ");
		hql.append("                AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		// A null srhRescisaoModel lists every candidate. When it is given,
		// getPessoaPublica().getPessoaFisica() must be non-null for the name check.
		if (srhRescisaoModel != null && !"".equals(srhRescisaoModel.getPessoaPublica().getPessoaFisica().getNome())) {
			hql.append(" and UPPER(pm.pessoaFisica.nome) like ?");
			params.add("%"
					+ TreatValueForSearchLike.treatValue(srhRescisaoModel.getPessoaPublica().getPessoaFisica().getNome())
					+ "%");
		}

		// resultSize counts the same set as the select; the returned list is neither paged nor
		// ordered.
		resultSize = ((Number) dao.searchFirstResult(Number.class,
				"select count(pm.idPessoaPublica)" + hql.toString(),
				params.toArray())).intValue();

		return (List<SrhPessoaPublicaModel>) dao.search(
				SrhPessoaPublicaModel.class, "select pm " + hql.toString(),
				params.toArray());
	}

	/**
	 * Same candidate rules, further limited by an EXISTS over SrhPessoaPublicaCargoModel to people
	 * with any record of the given cargo id, current or past, since that subquery has no date
	 * condition.
	 */
	public List<SrhPessoaPublicaModel> getPessoasAptoRescisaoPorCargo(int IdSrhCargo) {

		List<Object> params = new ArrayList<Object>();

		StringBuilder hql = new StringBuilder();
		hql.append(" from SrhPessoaPublicaModel pm ");
		hql.append(" where pm.entidade.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" and pm.tipoPessoaPublica not in (?, ?, ?) ");
		params.add(TipoPessoaPublicaType.APOSENTADO);
		params.add(TipoPessoaPublicaType.PENSIONISTA);
		params.add(TipoPessoaPublicaType.LICENCIADO);

		hql.append("  and pm.entidade.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" and not exists( ");
		hql.append("\t\t\t\tselect rm from SrhRescisaoModel rm ");
		hql.append("\t\t\t\twhere rm.pessoaPublica.idPessoaPublica = pm.idPessoaPublica ");
		hql.append("                AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		hql.append(" and exists( ");
		hql.append(" \t\t\tselect pp ");
		hql.append(" \t\t\tfrom SrhPessoaPublicaModel pp ");
		hql.append(" \t\t\tjoin SrhPessoaPublicaCargoModel pc on pc.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		hql.append(" \t\t\twhere pc.cargo.idSrhCargo = ? and pp.entidade.codEntidade = ? and pp.idPessoaPublica = pm.idPessoaPublica ");
		hql.append(" )");
		// These parameters follow the EXISTS text and must match its two ? in order: cargo id
		// first, then entidade.
		params.add(IdSrhCargo);
		params.add(dao.getAuxSession().getCodEntidade());

		resultSize = ((Number) dao.searchFirstResult(Number.class,
				"select count(pm.idPessoaPublica)" + hql.toString(),
				params.toArray())).intValue();
		return (List<SrhPessoaPublicaModel>) dao.search(
				SrhPessoaPublicaModel.class, "select pm " + hql.toString(), params.toArray());
	}

	/**
	 * Excludes APOSENTADO, PENSIONISTA and LICENCIADO. Unlike the rescisão candidates, it keeps
	 * people who already have a rescisão. The filter's pessoaFisica and nome must be non-null.
	 */
	public List<SrhPessoaPublicaModel> getPessoasParaAfastamento(SrhPessoaPublicaModel srhPessoaPublicaModel) {
		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel ppm ");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   ppm.entidade.codEntidade = ? ");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

		corpo.concatenar(" AND ppm.tipoPessoaPublica NOT IN (?, ?, ?) ");
		corpo.adicionarParametro(TipoPessoaPublicaType.APOSENTADO);
		corpo.adicionarParametro(TipoPessoaPublicaType.PENSIONISTA);
		corpo.adicionarParametro(TipoPessoaPublicaType.LICENCIADO);

		if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {
			corpo.concatenar(" and UPPER(ppm.pessoaFisica.nome) LIKE ?");
			corpo.adicionarParametroLikeFull(srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());
		}

		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" SELECT ");
		count.concatenar("   COUNT(ppm.idPessoaPublica) ");
		count.concatenar(corpo);

		resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" SELECT ");
		select.concatenar("   ppm ");
		select.concatenar(corpo);

		return (List<SrhPessoaPublicaModel>) dao.search(SrhPessoaPublicaModel.class, select);
	}
	
	/**
	 * A person counts as active in the current competência unless it has a rescisão dated on or
	 * before the competência's first day that meets three conditions: it has no reintegração link,
	 * no reintegração with dataFinanceira on or after that first day, and no complementary
	 * rescisão inside the competência. An ended aposentadoria or pensão of any date also hides the
	 * person. A rescisão on the 15th of the current month therefore leaves the person listed.
	 */
	public List<SrhPessoaPublicaModel> getPessoasPublicasAtivasSearch(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {
		ConsultaComParametros corpo = new ConsultaComParametros();
		
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel pp");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   pp.entidade.codEntidade = :codEntidade");
		corpo.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		corpo.concatenar(" AND NOT EXISTS (");
		corpo.concatenar("   SELECT 1 FROM SrhRescisaoModel r ");
		corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		corpo.concatenar("   AND r.dtRescisao <= :primeiroDia ");
		corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		corpo.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhReintegracaoMatriculaModel reintegracao ");
		corpo.concatenar("       JOIN reintegracao.rescisao rescisaoReintegrada ");
		corpo.concatenar("       WHERE rescisaoReintegrada.idRescisao = r.idRescisao");
		corpo.concatenar("       AND reintegracao.dataFinanceira >= :primeiroDia ");
		corpo.concatenar("     ) ");
		corpo.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhRescisaoCompModel complementar ");
		corpo.concatenar("       JOIN complementar.rescisao rescisaoComplementar ");
		corpo.concatenar("       WHERE rescisaoComplementar.idRescisao = r.idRescisao ");
		corpo.concatenar("       AND complementar.dtRescisaoComp BETWEEN :primeiroDia AND :ultimoDia");
		corpo.concatenar("     ) ");
		corpo.concatenar(" ) ");
		corpo.concatenar(" AND NOT EXISTS ( ");
		corpo.concatenar("\t\t\t\tSELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
		corpo.concatenar("\t\t\t\tWHERE terminoAposentadoria.aposentado.idPessoaPublica = pp.idPessoaPublica");
		corpo.concatenar(" )");
		corpo.concatenar(" AND NOT EXISTS ( ");
		corpo.concatenar("\t\t\t\tSELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
		corpo.concatenar("\t\t\t\tWHERE terminoPensao.pensionista.idPessoaPublica = pp.idPessoaPublica");
		corpo.concatenar(" )");

		// The competência dates are bound after the text that uses them. This is safe because
		// named parameters make the order irrelevant.
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		corpo.adicionarParametro("primeiroDia", competenciaAtual.getPrimeiroDia());
		corpo.adicionarParametro("ultimoDia", competenciaAtual.getUltimoDia());

		// The filter's pessoaFisica and nome must be non-null; an empty name skips the filter.
		if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {
			corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE :nome");
			corpo.adicionarParametroLikeFull("nome", srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());
		}
		
		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT");
		count.concatenar("   COUNT(pp.idPessoaPublica) ");
		count.concatenar(corpo);
		
		Number quantidade = (Number) dao.buscarResultadoUnico(count);
		resultSize = quantidade.intValue();

		ConsultaComParametros select = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		select.concatenar(" SELECT");
		select.concatenar("   pp ");
		select.concatenar(corpo);
		select.concatenar(" ORDER BY pp.matricula ");
		
		// buscarPaginada receives DisplayTag's page number and page size as given, ordered by
		// matrícula.
		return dao.buscarPaginada(select, pagination.getPageNumber(), pagination.getPageSize());
	}

	/**
	 * Applies the same rescisão, reintegração and complementar rule as
	 * getPessoasPublicasAtivasSearch, but without the término checks. It is restricted to people
	 * with a grupo de avaliação and paged by a computed first row and size.
	 */
	public List<SrhPessoaPublicaModel> getPessoasPublicasAtivasSearchComGrupoAvaliacao(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {

		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();

		ConsultaComParametros corpo = new ConsultaComParametros();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel pp");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   pp.entidade.codEntidade = :codEntidade");
		corpo.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		corpo.concatenar(" AND NOT EXISTS (");
		corpo.concatenar("   SELECT 1 FROM SrhRescisaoModel r ");
		corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		corpo.concatenar("   AND r.dtRescisao <= :primeiroDia ");
		corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		// Verificação para considerar rescisões excluídas por conta de reintegração, só considerar que a rescisão foi de fato excluída, se a reintegração
		// seja superior a competência atual.
		corpo.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhReintegracaoMatriculaModel reintegracao ");
		corpo.concatenar("       JOIN reintegracao.rescisao rescisaoReintegrada ");
		corpo.concatenar("       WHERE rescisaoReintegrada.idRescisao = r.idRescisao");
		corpo.concatenar("       AND reintegracao.dataFinanceira >= :primeiroDia ");
		corpo.concatenar("     ) ");
		corpo.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhRescisaoCompModel complementar ");
		corpo.concatenar("       JOIN complementar.rescisao rescisaoComplementar ");
		corpo.concatenar("       WHERE rescisaoComplementar.idRescisao = r.idRescisao ");
		corpo.concatenar("       AND complementar.dtRescisaoComp BETWEEN :primeiroDia AND :ultimoDia");
		corpo.concatenar("     ) ");
		corpo.concatenar(" ) ");

		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		corpo.adicionarParametro("primeiroDia", competenciaAtual.getPrimeiroDia());
		corpo.adicionarParametro("ultimoDia", competenciaAtual.getUltimoDia());

		if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {

			corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE :nome");
			corpo.adicionarParametroLikeFull("nome", srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());

		}

		corpo.concatenar(" AND pp.grupoAvaliacao IS NOT NULL");

		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT");
		count.concatenar("   COUNT(pp.idPessoaPublica) ");
		count.concatenar(corpo);

		Number quantidade = (Number) dao.buscarResultadoUnico(count);
		this.resultSize = quantidade.intValue();

		ConsultaComParametros select = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		select.concatenar(" SELECT");
		select.concatenar("   pp ");
		select.concatenar(corpo);
		select.concatenar(" ORDER BY pp.matricula ");

		return dao.buscarPaginada(select, firstResult, maxResult);

	}

	/**
	 * A rescisão without reintegração hides the person, regardless of its date. The name filter is
	 * appended before the rescisão clause, and the positional parameters follow the text in that
	 * same order.
	 */
	public List<SrhPessoaPublicaModel> getPessoasPublicasByNome(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {

		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();

		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel pp");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   pp.entidade.codEntidade = ?");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

		if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {
			corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE ?");
			corpo.adicionarParametroLikeFull(srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());
		}

		corpo.concatenar(" AND NOT EXISTS (select 1 from SrhRescisaoModel r");
		corpo.concatenar("                 where r.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		corpo.concatenar("                 AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" SELECT ");
		count.concatenar("   COUNT(pp.idPessoaPublica) ");
		count.concatenar(corpo);

		this.resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" SELECT ");
		select.concatenar("   pp ");
		select.concatenar(corpo);

		return dao.paginatedSearch(SrhPessoaPublicaModel.class, select, firstResult, maxResult);

	}

	/**
	 * Accepts a null filter or a null pessoa física. Only LICENCIADO is excluded, and people with
	 * rescisões remain listed.
	 */
	public List<SrhPessoaPublicaModel> getPessoasPublicasByNomeParaMovimento(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {

		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhPessoaPublicaModel pp");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   pp.entidade.codEntidade = :codEntidade");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND pp.tipoPessoaPublica <> :tipo");
		consulta.adicionarParametro("tipo", TipoPessoaPublicaType.LICENCIADO);

		// Filtros opcionais
		if (srhPessoaPublicaModel != null && srhPessoaPublicaModel.getPessoaFisica() != null && !"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {

			consulta.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE :nome");
			consulta.adicionarParametroLikeFull("nome", srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());

		}

		// Retorno da quantidade
		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT COUNT(pp.idPessoaPublica) ");
		count.concatenar(consulta);

		Number quantidade = (Number) dao.buscarResultadoUnico(count);
		this.resultSize = quantidade.intValue();

		// Retorno da lista
		ConsultaComParametros select = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		select.concatenar(" SELECT pp ");
		select.concatenar(consulta);

		return dao.buscarPaginada(select, pagination.getPageNumber(), pagination.getPageSize());

	}

	/**
	 * Pages the people eligible for férias and maps each to a light view with id, name, matrícula
	 * and type description. resultSize holds the total before paging.
	 */
	@SuppressWarnings("boxing")
	public List<PessoaPublicaSearchFeriasModelView> getPessoasPublicasParaFerias(SrhFeriasModel srhFeriasModel, DisplayTagPagination display) {

		Integer firstResult = (display.getPageNumber() - 1) * display.getPageSize();
		Integer maxResult = display.getPageSize();

		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel pp ");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   pp.entidade.codEntidade = ? ");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

		// The check covers a null ferias model and a null or empty name. When srhFeriasModel is
		// given, getPessoaPublica().getPessoaFisica() must still be non-null.
		if (srhFeriasModel != null && srhFeriasModel.getPessoaPublica().getPessoaFisica().getNome() != null && !"".equals(srhFeriasModel.getPessoaPublica().getPessoaFisica().getNome())) {

			corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE ?");
			corpo.adicionarParametroLikeFull(srhFeriasModel.getPessoaPublica().getPessoaFisica().getNome().toUpperCase());
		}

		// Seven types qualify; the number of ? must stay equal to the seven parameters added
		// below.
		corpo.concatenar(" AND pp.tipoPessoaPublica IN (?, ?, ?, ?, ?, ?, ?)");
		corpo.adicionarParametro(TipoPessoaPublicaType.EFETIVO);
		corpo.adicionarParametro(TipoPessoaPublicaType.AGENTE_POLITICO);
		corpo.adicionarParametro(TipoPessoaPublicaType.COMISSIONADO);
		corpo.adicionarParametro(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
		corpo.adicionarParametro(TipoPessoaPublicaType.JOVEM_APRENDIZ);
		corpo.adicionarParametro(TipoPessoaPublicaType.CONSELHEIRO);
		corpo.adicionarParametro(TipoPessoaPublicaType.ESTAGIARIO);

		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar("SELECT ");
		count.concatenar("  COUNT(pp.idPessoaPublica)");
		count.concatenar(corpo);

		this.resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar("SELECT ");
		select.concatenar("  pp ");
		select.concatenar(corpo);

		List<SrhPessoaPublicaModel> listSrhPessoaPublicaModel = dao.paginatedSearch(SrhPessoaPublicaModel.class, select, firstResult, maxResult);

		List<PessoaPublicaSearchFeriasModelView> listPessoaPublicaSearchFeriasModelView = new ArrayList<PessoaPublicaSearchFeriasModelView>();

		if (listSrhPessoaPublicaModel != null) {

			for (SrhPessoaPublicaModel ppModel : listSrhPessoaPublicaModel) {

				PessoaPublicaSearchFeriasModelView ppModelView = new PessoaPublicaSearchFeriasModelView();
				ppModelView.setIdPessoaPublica(ppModel.getIdPessoaPublica());
				ppModelView.setNome(ppModel.getPessoaFisica().getNome());
				ppModelView.setMatricula(ppModel.getMatricula());
				ppModelView.setDescricaoTipoPessoa(ppModel.getTipoPessoaPublica().getDescription());

				listPessoaPublicaSearchFeriasModelView.add(ppModelView);

			}

		}

		return listPessoaPublicaSearchFeriasModelView;

	}

	/**
	 * Loads by matrícula within the entidade, restricted to the eight listed types, with no
	 * rescisão filter. The single-result call expects one match.
	 */
	public SrhPessoaPublicaModel getPessoaPublicaParaFerias(SrhFeriasModel srhFeriasModel) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar("SELECT pp FROM SrhPessoaPublicaModel pp ");
		consulta.concatenar(" WHERE pp.entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND pp.matricula = ? ");
		consulta.adicionarParametro(srhFeriasModel.getPessoaPublica().getMatricula());
		consulta.concatenar(" AND pp.tipoPessoaPublica IN (?, ?, ?, ?, ?, ?, ?, ?)");
		consulta.adicionarParametro(TipoPessoaPublicaType.EFETIVO);
		consulta.adicionarParametro(TipoPessoaPublicaType.AGENTE_POLITICO);
		consulta.adicionarParametro(TipoPessoaPublicaType.COMISSIONADO);
		consulta.adicionarParametro(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
		consulta.adicionarParametro(TipoPessoaPublicaType.JOVEM_APRENDIZ);
		consulta.adicionarParametro(TipoPessoaPublicaType.CONSELHEIRO);
		consulta.adicionarParametro(TipoPessoaPublicaType.ESTAGIARIO);
		consulta.adicionarParametro(TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL);

		return (SrhPessoaPublicaModel) dao.buscaResultadoUnico(SrhPessoaPublicaModel.class, consulta);

	}

	/**
	 * Returns 0 rather than null before any search has run, so pagers can read it without a null
	 * check.
	 */
	public Integer getResultSize() {

		if (resultSize == null) {
			return 0;
		}

		return resultSize;

	}

	/**
	 * Matches pf.codPessoa with codigo and takes the first servidor of that pessoa física in the
	 * entidade.
	 */
	public SrhServidorModel getServidorByCodigo(Integer codigo) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   ss ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhServidorModel ss ");
		consulta.concatenar("     INNER JOIN ss.pessoaFisica pf ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   ss.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar("  AND pf.codPessoa = ?");
		consulta.adicionarParametro(codigo);

		return (SrhServidorModel) dao.searchFirstResult(SrhServidorModel.class, consulta);

	}

	/**
	 * Takes the first servidor of the entidade whose pessoa física has this CPF; no rescisão
	 * filter is applied.
	 */
	public SrhServidorModel getServidorByCpf(String cpf) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   ss ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhServidorModel ss ");
		consulta.concatenar("     INNER JOIN ss.pessoaFisica pf ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   ss.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar("  AND pf.cpf = ?");
		consulta.adicionarParametro(cpf);

		return (SrhServidorModel) dao.searchFirstResult(SrhServidorModel.class, consulta);

	}

	/**
	 * Takes the first servidor of the entidade with this matrícula, whatever its situation.
	 */
	public SrhServidorModel getServidorByMatricula(int matricula) {

		List<Object> params = new ArrayList<Object>();
		StringBuilder hql = new StringBuilder();

		hql.append(" SELECT ss FROM SrhServidorModel ss");

		hql.append(" WHERE ss.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" AND ss.matricula = ?");
		params.add(matricula);

		return (SrhServidorModel) dao.searchFirstResult(SrhServidorModel.class, hql.toString(), params.toArray());

	}

	/**
	 * Accepts a null filter. It always hides servidores whose rescisão has no reintegração, uses
	 * the single-result call for the count, and sorts by matrícula without paging.
	 */
	public List<SrhServidorModel> getServidores(SrhServidorModel srhServidorModel) {

		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhServidorModel ss ");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   ss.entidade.codEntidade = ?");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

		corpo.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel r ");
		corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica ");
		corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		// Filtros opcionais
		if (srhServidorModel != null) {

			if (srhServidorModel.getMatricula() != null) {
				corpo.concatenar(" AND ss.matricula = ? ");
				corpo.adicionarParametro(srhServidorModel.getMatricula());
			}

			if (srhServidorModel.getTipoPessoaPublica() != null) {

				corpo.concatenar(" AND ss.tipoPessoaPublica = ? ");
				corpo.adicionarParametro(srhServidorModel.getTipoPessoaPublica());
			}

			if (srhServidorModel.getPessoaFisica() != null && !TreatNull.getString(srhServidorModel.getPessoaFisica().getNome()).equals("")) {
				corpo.concatenar("  AND UPPER(ss.pessoaFisica.nome) LIKE ?");
				corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhServidorModel.getPessoaFisica().getNome()));
			}

		}

		// Retorno da quantidade
		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" SELECT COUNT(ss.idPessoaPublica) ");
		count.concatenar(corpo);

		this.resultSize = ((Number) dao.buscaResultadoUnico(Number.class, count)).intValue();

		// Retorno da lista
		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" SELECT ss ");
		select.concatenar(corpo);
		select.concatenar(" ORDER BY ss.matricula ");

		return dao.search(SrhServidorModel.class, select);

	}

	/**
	 * Lists servidores who have a rescisão of motive APOSENTADORIA without reintegração and who
	 * are not yet the servidorGerador of any aposentado record.
	 */
	public List<SrhServidorModel> getServidoresAptosParaEmissaoAposentadoria() {

		List<Object> params = new ArrayList<Object>();

		StringBuilder sql = new StringBuilder();

		sql.append(" from SrhServidorModel ss ");
		sql.append(" where ss.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());

		// só pode emitir aposentadoria de quem tem a rescisão de aposentadoria
		sql.append(" and exists (select 1 from SrhRescisaoModel r");
		sql.append("             where r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica");
		sql.append("             and r.tpMotivo = ? ");
		sql.append("             AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
		params.add(TpMotivoRescisaoType.APOSENTADORIA);

		// não pode emitir aposentadoria de quem já tem aposentadoria emitida
		sql.append(" and not exists (select 1 from SrhAposentadoModel ap");
		sql.append("                 where ap.servidorGerador.idPessoaPublica = ss.idPessoaPublica)");

		// The count is taken before ORDER BY is appended, because the same builder feeds both
		// queries.
		resultSize = ((Number) dao.searchFirstResult(Number.class, "select count(ss.idPessoaPublica) " + sql.toString(), params.toArray())).intValue();

		sql.append(" order by ss.pessoaFisica.nome");

		List<SrhServidorModel> servidores = dao.search(SrhServidorModel.class, "select ss" + sql.toString(), params.toArray());

		return servidores;
	}

	/**
	 * Requires a non-null filter. The result is paged and ordered by name, and its parameters sit
	 * in a list whose order follows the appended text: entidade, then type, name and matrícula as
	 * present.
	 */
	public List<SrhServidorModel> getServidoresSemRescisao(SrhServidorModel srhServidorModel, DisplayTagPagination pagination) {

		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();

		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();

		sql.append(" from SrhServidorModel ss ");
		sql.append(" where ss.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());

		sql.append(" and not exists (select 1 from SrhRescisaoModel r");
		sql.append("                 where r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica ");
		sql.append("                 AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		if (srhServidorModel.getTipoPessoaPublica() != null) {
			sql.append(" and ss.tipoPessoaPublica = ? ");
			params.add(srhServidorModel.getTipoPessoaPublica());
		}

		if (srhServidorModel.getPessoaFisica() != null && !TreatNull.getString(srhServidorModel.getPessoaFisica().getNome()).equals("")) {
			sql.append("  and upper(ss.pessoaFisica.nome) like ? ");
			params.add("%" + TreatValueForSearchLike.treatValue(srhServidorModel.getPessoaFisica().getNome()) + "%");
		}

		if (srhServidorModel.getMatricula() != null) {
			sql.append("  and ss.matricula = ? ");
			params.add(srhServidorModel.getMatricula());
		}

		this.resultSize = ((Number) dao.searchFirstResult(Number.class, "select count(ss.idPessoaPublica)" + sql.toString(), params.toArray())).intValue();

		// paginatedSearch yields a Collection, which is copied into an ArrayList for the List
		// return type.
		Collection<SrhServidorModel> servidores = dao.paginatedSearch(SrhServidorModel.class, "select ss " + sql.toString() + " order by ss.pessoaFisica.nome ", firstResult, maxResult,
				params.toArray());

		return new ArrayList<SrhServidorModel>(servidores);
	}

    /**
     * Paged twin of getServidores: same filters, a single-result count for resultSize, then a page
     * ordered by matrícula.
     */
    public List<SrhServidorModel> getServidores(SrhServidorModel srhServidorModel, DisplayTagPagination pagination) {

        Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
        Integer maxResult = pagination.getPageSize();

        ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
        corpo.concatenar(" FROM ");
        corpo.concatenar("   SrhServidorModel ss ");
        corpo.concatenar(" WHERE ");
        corpo.concatenar("   ss.entidade.codEntidade = ?");
        corpo.adicionarParametro(this.dao.getAuxSession().getCodEntidade());

        corpo.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel r ");
        corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica ");
        corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

        if (srhServidorModel != null) {
            if (srhServidorModel.getMatricula() != null) {
                corpo.concatenar(" AND ss.matricula = ? ");
                corpo.adicionarParametro(srhServidorModel.getMatricula());
            }
            if (srhServidorModel.getTipoPessoaPublica() != null) {
                corpo.concatenar(" AND ss.tipoPessoaPublica = ? ");
                corpo.adicionarParametro(srhServidorModel.getTipoPessoaPublica());
            }
            if (srhServidorModel.getPessoaFisica() != null
                    && !TreatNull.getString(srhServidorModel.getPessoaFisica().getNome()).equals("")) {
                corpo.concatenar("  AND UPPER(ss.pessoaFisica.nome) LIKE ?");
                corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhServidorModel.getPessoaFisica().getNome()));
            }
        }

        // Total de servidores para a paginação
        ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
        count.concatenar(" SELECT COUNT(ss.idPessoaPublica) ");
        count.concatenar(corpo);
        this.resultSize = ((Number) this.dao.buscaResultadoUnico(Number.class, count)).intValue();

        // Busca paginada dos servidores
        ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
        select.concatenar(" SELECT ss ");
        select.concatenar(corpo);
        select.concatenar(" ORDER BY ss.matricula ");

        Collection<SrhServidorModel> servidores
                = this.dao.paginatedSearch(SrhServidorModel.class, select, firstResult, maxResult);

        return new ArrayList<>(servidores);

    }

    /**
     * Resolves the final matrícula first: a generated one when the entidade auto-increments,
     * otherwise the typed one. It derives the eSocial matrícula from it and rejects duplicates,
     * all before the transaction opens. Inside the transaction, ServidorControlador processes the
     * servidor data, then the row is inserted, followed by payment forms, local de exercício and
     * the IR calculation type. eSocial is notified only after commit.
     */
    public void insertAposentado(SrhAposentadoModel aposentado, List<PessoaPublicaFormaPagamentoModelView> formasPagamento) {

        aposentado.setMatricula(getMatriculaPessoaPublica(aposentado.getMatricula()));
        aposentado.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), aposentado.getMatricula()));
        checkMatriculaExistenteSRH(aposentado.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(aposentado);
            aposentado.setEntidade(this.dao.getAuxSession().getEntidade());
            // The instance returned by inserir replaces the local reference, and the helpers below
            // receive that instance.
            aposentado = (SrhAposentadoModel) this.dao.inserir(aposentado);
            executeFormaPagamento(aposentado, formasPagamento);
            insertLocalExercicio(aposentado);

            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(aposentado.getPessoaFisica().getCodPessoa(),
                    aposentado.getTipoCalculoImpostoRenda());
            this.dao.commitTransaction();
        } catch (RespostaIntegracaoWebException e) {
            // Integration errors roll back only while the transaction is still active, and only
            // the message is wrapped, without the original as cause. Any other failure rolls back
            // unconditionally and keeps the cause.
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Aposentado. " + e.getMessage(), e);
        }
        // Notified after commit, using the id held by the inserted aposentado.
        enviarAposentadoEsocial(aposentado.getIdPessoaPublica());

    }

    /**
     * Besides the common steps, it records the initial nível salarial and cargo, a supervisor,
     * secondary work places and payment forms, all in one transaction. eSocial is notified after
     * commit.
     */
    public void insertConselheiroTutelar(SrhConselheiroTutelarModel srhConselheiroTutelarModel, ConselheiroTutelarCadastroModelView servidor) {

        srhConselheiroTutelarModel.setMatricula(getMatriculaPessoaPublica(srhConselheiroTutelarModel.getMatricula()));
        srhConselheiroTutelarModel.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), srhConselheiroTutelarModel.getMatricula()));
        checkMatriculaExistenteSRH(srhConselheiroTutelarModel.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(srhConselheiroTutelarModel);
            srhConselheiroTutelarModel.setEntidade(this.dao.getAuxSession().getEntidade());
            this.dao.insert(srhConselheiroTutelarModel);
            insertLocalExercicio(srhConselheiroTutelarModel);
            insertNivelSalarial(srhConselheiroTutelarModel);
            insertCargo(srhConselheiroTutelarModel);
            inserirSupervisorPessoaPublica(srhConselheiroTutelarModel, servidor.getIdPessoaPublicaSupervisor());
            executeLocalTrabalho(srhConselheiroTutelarModel, servidor.getListLocalTrabalho());
            executeFormaPagamento(srhConselheiroTutelarModel, servidor.getListaFormaPagamento());

            // Cessão data is written only when the form says the person has a bond with another
            // entidade; a null flag counts as no bond.
            if (servidor.getPossuiVinculOutraEntidade() != null && servidor.getPossuiVinculOutraEntidade()) {
                executeDadosCessao(srhConselheiroTutelarModel, servidor.getDadosCessao());
            }

            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(srhConselheiroTutelarModel.getPessoaFisica().getCodPessoa(),
                    servidor.getTipoCalculoImpostoRenda());
            this.dao.commitTransaction();

        } catch (RespostaIntegracaoWebException e) {
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Conselheiro Tutelar. " + e.getMessage(), e);
        }
        enviarConselheiroEsocial(srhConselheiroTutelarModel.getIdPessoaPublica());
    }

    /**
     * Clears the context, so the conselheiro is read back from the database as committed. It is
     * sent through EnviarPessoaEsocial built on the dao, only when the validator allows it for the
     * CONSELHEIRO type. Errors are printed and dropped.
     */
    private void enviarConselheiroEsocial(Integer idPessoaPublica) {
        dao.getEntityManager().clear();
        try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
            if (new EsocialRescisaoValidador(dao.getAuxSession()).deveEnviar(idPessoaPublica, TipoPessoaPublicaType.CONSELHEIRO, conexao)) {
                SrhConselheiroTutelarModel srhConselheiroTutelarModel = (SrhConselheiroTutelarModel) dao.buscar(SrhConselheiroTutelarModel.class, idPessoaPublica);
                new EnviarPessoaEsocial(dao).enviaPessoaPublica(srhConselheiroTutelarModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as the conselheiro insert, without nível salarial, cargo or cessão data. eSocial
     * is notified after commit.
     */
    public void insertEstagiario(SrhEstagiarioModel estagiario, EstagiarioCadastroModelView servidor) {

        estagiario.setMatricula(getMatriculaPessoaPublica(estagiario.getMatricula()));
        estagiario.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), estagiario.getMatricula()));
        checkMatriculaExistenteSRH(estagiario.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(estagiario);
            estagiario.setEntidade(this.dao.getAuxSession().getEntidade());
            this.dao.inserir(estagiario);
            insertLocalExercicio(estagiario);
            inserirSupervisorPessoaPublica(estagiario, servidor.getIdPessoaPublicaSupervisor());
            executeLocalTrabalho(estagiario, servidor.getListLocalTrabalho());
            executeFormaPagamento(estagiario, servidor.getListaFormaPagamento());
            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(estagiario.getPessoaFisica().getCodPessoa(),
                    servidor.getTipoCalculoImpostoRenda());
            this.dao.commitTransaction();

        } catch (RespostaIntegracaoWebException e) {
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Estagiário. " + e.getMessage(), e);
        }

        enviarEstagiarioEsocial(estagiario.getIdPessoaPublica());

    }

    /**
     * Like the conselheiro send, except that the estagiário is read and sent through the Conexao
     * rather than through the dao.
     */
    private void enviarEstagiarioEsocial(Integer idPessoaPublica) {
        dao.getEntityManager().clear();
        try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
            if (new EsocialRescisaoValidador(dao.getAuxSession()).deveEnviar(idPessoaPublica, TipoPessoaPublicaType.ESTAGIARIO, conexao)) {
                SrhEstagiarioModel estagiario = (SrhEstagiarioModel) conexao.buscar(SrhEstagiarioModel.class, idPessoaPublica);
                new EnviarPessoaEsocial(dao.getAuxSession(), conexao).enviaPessoaPublica(estagiario);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the common insert steps, but attaches an EntidadeModel loaded by code instead of the
     * session's entidade object.
     */
    public void insertPensionista(SrhPensionistaModel pensionista, List<PessoaPublicaFormaPagamentoModelView> formasPagamento) {

        pensionista.setMatricula(getMatriculaPessoaPublica(pensionista.getMatricula()));
        pensionista.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), pensionista.getMatricula()));
        checkMatriculaExistenteSRH(pensionista.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(pensionista);

            pensionista.setMatricula(pensionista.getMatricula());
            // The entidade is loaded inside the transaction with find, using the session's
            // codEntidade.
            EntidadeModel entidade = (EntidadeModel) this.dao.find(EntidadeModel.class, this.dao.getAuxSession().getCodEntidade());
            pensionista.setEntidade(entidade);
            this.dao.insert(pensionista);
            insertLocalExercicio(pensionista);
            executeFormaPagamento(pensionista, formasPagamento);
            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(pensionista.getPessoaFisica().getCodPessoa(),
                    pensionista.getTipoCalculoImpostoRenda());
            this.dao.commitTransaction();

        } catch (RespostaIntegracaoWebException e) {
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Pensionista. " + e.getMessage(), e);
        }
        enviarPensionistaEsocial(pensionista.getIdPessoaPublica());

    }

    /**
     * Writes every child register a servidor can carry within one transaction. Nível salarial and
     * cargo come before local de exercício, and the IR calculation type is updated before the
     * optional cessão data is written last.
     */
    public void insertServidor(SrhServidorModel servidor, PessoaPublicaCadastroModelView pessoaPublicaCadastro,
            List<LocalTrabalhoModelView> locaisTrabalho) {

        servidor.setMatricula(getMatriculaPessoaPublica(servidor.getMatricula()));
        servidor.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), servidor.getMatricula()));
        checkMatriculaExistenteSRH(servidor.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(servidor);
            servidor.setEhContratacaoParaCovid(pessoaPublicaCadastro.getEhContratacaoParaCovid());
            servidor.setEntidade(this.dao.getAuxSession().getEntidade());
            servidor = (SrhServidorModel) this.dao.inserir(servidor);
            insertNivelSalarial(servidor);
            insertCargo(servidor);
            insertLocalExercicio(servidor);
            inserirSupervisorPessoaPublica(servidor, pessoaPublicaCadastro.getIdPessoaPublicaSupervisor());
            executeAdicionalTempoServicoServidor(servidor);
            inserirConfiguracaoAvancoSalarial(servidor);
            inserirVinculoConfiguracaoLicencaPremioEmLote(servidor);
            executeLocalTrabalho(servidor, locaisTrabalho);
            executeFormaPagamento(servidor, pessoaPublicaCadastro.getListaFormaPagamento());
            executePeriodoAtuacaoPandemia(servidor, pessoaPublicaCadastro.getListPeriodoAtuacaoPandemia());
            executeSolicitacoesRPC(servidor, pessoaPublicaCadastro.getListSolicitacoesRPC());
            executeSolicitacoesRPCMag(servidor, pessoaPublicaCadastro.getListSolicitacoesRPCMag());
            executeSolicitacoesRpcGenerica(servidor, pessoaPublicaCadastro.getListSolicitacoesRpcGenerica());
            executeFuncaoCbo(servidor, pessoaPublicaCadastro.getListPessoaPublicaFuncaoCbo());
            executeJornadasTrabalho(servidor);

            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(servidor.getPessoaFisica().getCodPessoa(),
                    pessoaPublicaCadastro.getTipoCalculoImpostoRenda());

            if (servidor.getPossuiVinculOutraEntidade() != null && servidor.getPossuiVinculOutraEntidade()) {
                executeDadosCessao(servidor, pessoaPublicaCadastro.getDadosCessao());
            }

            this.dao.commitTransaction();

        } catch (RespostaIntegracaoWebException e) {
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            // Integration failures become a message that adds the error's descricao when the
            // payload carries one.
            throw new ExceptionBusiness(trataMensagemWebPlano(e));

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Servidor. " + e.getMessage(), e);
        }

        // Only comissionado, agente político, efetivo, empregado público and temporário regime
        // especial servidores are sent to eSocial. Other kinds are saved without notification.
        if (servidor.isComissionado() || servidor.ehAgentePolitico() || servidor.ehEfetivo() || servidor.ehEmpregadorPublico() || servidor.ehTemporarioRegimeEspecial()) {
            this.enviarServidorEsocial(servidor.getIdPessoaPublica());
        }

    }

    /**
     * Starts from a fixed prefix and appends the causa's "descricao" entry when causa exists and
     * holds one. causa is expected to be a Map with String keys.
     */
    private String trataMensagemWebPlano(RespostaIntegracaoWebException e) {
        StringBuilder msg = new StringBuilder();
        msg.append("Erro ao Integração Contabilidade. ");
        RespostaErro respostaErroPadrao = e.getRespostaErroPadrao();

        if (respostaErroPadrao.getCausa() == null) {
            return msg.toString();
        }
        Map<String, Object> mapRetorno = (Map<String, Object>) respostaErroPadrao.getCausa();
        if (mapRetorno.get("descricao") == null) {
            return msg.toString();
        }
        msg.append(mapRetorno.get("descricao"));
        return msg.toString();
    }

    /**
     * A null supervisor id writes nothing. Otherwise a link is created in the session's entidade,
     * with the subordinate given and the supervisor loaded by find.
     */
    private void inserirSupervisorPessoaPublica(SrhPessoaPublicaModel pessoaPublicaSubordinado, Integer idPessoaPublicaSupervisor) {
        if (idPessoaPublicaSupervisor != null) {
            SrhSupervisorPessoaPublicaModel supervisorPessoaPublica = new SrhSupervisorPessoaPublicaModel();
            supervisorPessoaPublica.setEntidade(this.dao.getAuxSession().getEntidade());
            supervisorPessoaPublica.setSubordinado(pessoaPublicaSubordinado);
            supervisorPessoaPublica.setSupervisor((SrhPessoaPublicaModel) this.dao.find(SrhPessoaPublicaModel.class, idPessoaPublicaSupervisor));
            this.dao.inserir(supervisorPessoaPublica);
        }

    }

    /**
     * Inserts every configuration row carried on the servidor, each pointed back at it.
     * updateConfiguracaoAvancoSalarial deletes the stored rows before calling this, so the stored
     * set ends up equal to the list on the servidor.
     */
    private void inserirConfiguracaoAvancoSalarial(SrhServidorModel servidor) {
        if (servidor.getListPessoaPublicaConfiguracaoAvancoSalarialModel() != null && !servidor.getListPessoaPublicaConfiguracaoAvancoSalarialModel().isEmpty()) {
            for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel ppconfigAvancoSalarial : servidor.getListPessoaPublicaConfiguracaoAvancoSalarialModel()) {
                ppconfigAvancoSalarial.setPessoaPublica(servidor);
                dao.inserir(ppconfigAvancoSalarial);
            }
        }
    }

    /**
     * Same insert-all behaviour for the licença prêmio em lote links; a null or empty list writes
     * nothing.
     */
    private void inserirVinculoConfiguracaoLicencaPremioEmLote(SrhServidorModel servidor) {
        if (servidor.getListPessoaPublicaConfiguracaoLicencaPremioEmLote() != null && !servidor.getListPessoaPublicaConfiguracaoLicencaPremioEmLote().isEmpty()) {
            for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel ppconfigLicPremLt : servidor.getListPessoaPublicaConfiguracaoLicencaPremioEmLote()) {
                ppconfigLicPremLt.setPessoaPublica(servidor);
                dao.inserir(ppconfigLicPremLt);
            }
        }
    }

    /**
     * Deletes the rows ConfiguracaoAvancoSalarialBO lists for this person. They are read from the
     * database, not from the servidor's collection.
     */
    private void deleteConfiguracaoAvancoSalarial(SrhServidorModel servidor) {
        ConfiguracaoAvancoSalarialBO configAvancoSalarialBO = new ConfiguracaoAvancoSalarialBO(dao);

        for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel reg : configAvancoSalarialBO.listarPessoaPublicaConfiguracaoAvancoSalarial(servidor.getIdPessoaPublica())) {
            dao.delete(reg);
        }

    }

	/**
	 * Works on the mapped collection, which must not be null. Emptying it after the deletes keeps
	 * the servidor from still referencing removed rows.
	 */
	private void excluirLicencaPremioEmLote(SrhServidorModel servidor) {
		List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> licencaPremioEmLote = servidor
				.getListPessoaPublicaConfiguracaoLicencaPremioEmLote();

		for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel licenca : licencaPremioEmLote) {
			dao.delete(licenca);
		}
		servidor.getListPessoaPublicaConfiguracaoLicencaPremioEmLote().clear();
	}

	/**
	 * Deletes each health-plan vigência in the servidor's set and then empties the set; a null set
	 * aborts the deletion.
	 */
	private void excluirPlanoSaude(SrhServidorModel servidor) {
		Set<SrhPessoaPlanoSaudeVigenciaModel> planoSaude = servidor.getPessoasPlanoSaudeVigencias();

		for (SrhPessoaPlanoSaudeVigenciaModel plano : planoSaude) {
			dao.delete(plano);
		}
		servidor.getPessoasPlanoSaudeVigencias().clear();
	}

	/**
	 * Deletes each pandemic service period mapped on the servidor and empties the list; the list
	 * must not be null.
	 */
	private void excluirAtuacaoPandemia(SrhServidorModel servidor) {
		List<SrhPeriodoAtuacaoPandemiaModel> periodos = servidor.getListPeriodoAtuacaoPandemia();

		for (SrhPeriodoAtuacaoPandemiaModel periodo : periodos) {
			dao.delete(periodo);
		}
		servidor.getListPeriodoAtuacaoPandemia().clear();
	}

	/**
	 * Replace-all: the stored rows are deleted, then the servidor's current list is inserted. An
	 * empty or null list leaves none.
	 */
	private void updateConfiguracaoAvancoSalarial(SrhServidorModel servidor) {
		deleteConfiguracaoAvancoSalarial(servidor);
		inserirConfiguracaoAvancoSalarial(servidor);
	}

	/**
	 * Same replace-all for the licença prêmio em lote links: stored rows are removed, then the
	 * servidor's list is inserted.
	 */
	private void updateVinculoConfiguracaoLicencaPremioEmLote(SrhServidorModel servidor) {
		deleteVinculoConfiguracaoLicencaPremioEmLote(servidor);
		inserirVinculoConfiguracaoLicencaPremioEmLote(servidor);
	}

	/**
	 * Reads this person's licença prêmio em lote links by id and removes each with dao.excluir.
	 */
	private void deleteVinculoConfiguracaoLicencaPremioEmLote(SrhServidorModel servidor) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   ppConfigLicenPreLt ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel ppConfigLicenPreLt");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     ppConfigLicenPreLt.pessoaPublica.idPessoaPublica = ? ");
		consulta.adicionarParametro(servidor.getIdPessoaPublica());
		dao.search(SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel.class, consulta);

		for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel reg : dao
				.search(SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel.class, consulta)) {
			dao.excluir(reg);
		}
	}

	/**
	 * Ensures a history row exists for the person's current local de exercício, dated at the
	 * current competência's last day. If a row already exists for this matrícula and local, only
	 * its date is moved; otherwise a new row is added. Moving back to a former local therefore
	 * reuses its old row with a new date.
	 */
	private void insertLocalExercicio(SrhPessoaPublicaModel pessoaPublica) {

		SrhPessoaPublicaLocalExercicioModel localExercicio = obterLocalExercicioDaPessoa(pessoaPublica.getMatricula(),
				pessoaPublica.getLocalExercicio().getIdLocalExercicio());

		SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();

		if (localExercicio == null) {
			localExercicio = new SrhPessoaPublicaLocalExercicioModel();
			localExercicio.setLocalExercicio(pessoaPublica.getLocalExercicio());
			localExercicio.setPessoaPublica(pessoaPublica);
			localExercicio.setDtAlteracao(competencia.getUltimoDia());
			dao.inserir(localExercicio);
		} else {
			localExercicio.setDtAlteracao(competencia.getUltimoDia());
			dao.atualizar(localExercicio);
		}
	}

	/**
	 * Single-result lookup of the history row for one local and matrícula within the session's
	 * entidade.
	 */
	private SrhPessoaPublicaLocalExercicioModel obterLocalExercicioDaPessoa(Integer matricula,
			Integer idLocalExercicio) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar("SELECT pessoaPublicaLocalExercicio ");
		consulta.concatenar("FROM SrhPessoaPublicaLocalExercicioModel pessoaPublicaLocalExercicio ");
		consulta.concatenar("JOIN pessoaPublicaLocalExercicio.localExercicio localExercicio ");
		consulta.concatenar("JOIN pessoaPublicaLocalExercicio.pessoaPublica pessoaPublica ");
		consulta.concatenar("JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar("WHERE localExercicio.idLocalExercicio = ? ");
		consulta.adicionarParametro(idLocalExercicio);
		consulta.concatenar("AND pessoaPublica.matricula = ? ");
		consulta.adicionarParametro(matricula);
		consulta.concatenar("AND entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		return (SrhPessoaPublicaLocalExercicioModel) dao.buscaResultadoUnico(SrhPessoaPublicaLocalExercicioModel.class, consulta);
	}

	/**
	 * True when the current competência has a homologated, uncancelled RESCISAO calculation for
	 * the matrícula. It uses the single-result call, so one such calculation is expected.
	 */
	public Boolean isPessoaPublicaContemRescisaoComCalculoHomologado(Integer matricula) {
		SrhCompetenciaModel compAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar("     JOIN calculo.competencia comp");
		consulta.concatenar("     JOIN calculo.pessoaPublica pp");
		consulta.concatenar("     JOIN pp.entidade ent");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     ent.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND comp.idCompetencia = ? ");
		consulta.adicionarParametro(compAtual.getIdCompetencia());
		consulta.concatenar(" AND calculo.dtHomologacao is not null");
		consulta.concatenar(" AND calculo.tpCalculo = ?");
		consulta.adicionarParametro(TpCalculoType.RESCISAO);
		consulta.concatenar(" AND pp.matricula = ? ");
		consulta.adicionarParametro(matricula);
		consulta.concatenar(" AND calculo.execucao.dataCancelamento IS NULL ");

		SrhCalculoModel calculo = (SrhCalculoModel) dao.buscaResultadoUnico(SrhCalculoModel.class, consulta);
		if (calculo != null) {
			return true;
		}
		return false;
	}

	/**
	 * Refuses to run while calculations block editing and refuses a changed matrícula. It then
	 * writes the aposentado with its health plans, local de exercício, payment forms, IR type and
	 * alternative verbas in one transaction, and notifies eSocial after commit.
	 */
	public void updateAposentado(SrhAposentadoModel aposentado,
								 List<PessoaPublicaFormaPagamentoModelView> formasPagamento,
								 List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa
	) {
		checkExistenciaCalculosNaoHomologados();

		checkMatriculaParaUpdate(aposentado);
		dao.beginTransaction();
		try {
			new ServidorControlador(dao).processarDadosServidor(aposentado);
			aposentado.setEntidade(dao.getAuxSession().getEntidade());
			// Health-plan rows are applied by action and their collection emptied before the
			// aposentado itself is written with atualizar.
			executePlanoSaudeVigencia(aposentado);
			updateLocalExercicio(aposentado);
			aposentado = (SrhAposentadoModel) dao.atualizar(aposentado);
			executeFormaPagamento(aposentado, formasPagamento);
			new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(aposentado.getPessoaFisica().getCodPessoa(), aposentado.getTipoCalculoImpostoRenda());
			executeCodigoAlternativoRraVinculado(aposentado.getIdPessoaPublica(), listVerbaAlternativa);
			dao.commitTransaction();
		} catch (RespostaIntegracaoWebException e) {
			if (dao.transacaoEstaAtiva()) {
				dao.rollbackTransaction();
			}
			throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar APosentado. " + e.getMessage(), e);
		}
		enviarAposentadoEsocial(aposentado.getIdPessoaPublica());
	}

	/**
	 * Builds the full beneficiary event. After clearing the context, it reloads the aposentado
	 * through the Conexao and gathers the country table, whether the person holds another active
	 * matrícula with a bond in this entidade, and the retirement end date. It sends them as
	 * BENEFICIARIO_APOSENTADO only when the validator allows.
	 */
	private void enviarAposentadoEsocial(Integer idPessoaPublica) {
		dao.getEntityManager().clear();

		try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
			if (new EsocialRescisaoValidador(dao.getAuxSession())
					.deveEnviar(idPessoaPublica, TipoPessoaPublicaType.APOSENTADO, conexao)) {
				EsocialBO esocialBO = new EsocialBO();

				SrhAposentadoModel aposentadoModel = conexao.buscar(SrhAposentadoModel.class, idPessoaPublica);
				List<SrhEsocialTabela6Model> listaRegistrosTabela6Esocial = esocialBO
						.recuperarPaisesEsocialTabela6(conexao);
				Integer codEntidade = dao.getAuxSession().getEntidade().getCodEntidade();
				List<SrhPessoaPublicaModel> listaPessoaPublicaPorCodPessoa = esocialBO
						.listaPessoaPublicasComCategoriaAtivasPorCodPessoa(aposentadoModel.getPessoaFisica().getCodPessoa(),         		                             idPessoaPublica,         		                             codEntidade,         		                             conexao);
				boolean possuiOutraMatriculaAtivaComVinculo = EsocialUtils
						.possuiTrabalhadorComVinculo(listaPessoaPublicaPorCodPessoa, idPessoaPublica);
				Date dataTerminoAposentadoria = esocialBO.obterDataTerminoAposentadoria(conexao,
						aposentadoModel.getIdPessoaPublica());
				BeneficiarioBeneficioEsocialVO vo = new BeneficiarioBeneficioEsocialVO(aposentadoModel,
						listaRegistrosTabela6Esocial, possuiOutraMatriculaAtivaComVinculo, dataTerminoAposentadoria);
				vo.setDescricao(aposentadoModel.getMatricula() + " - " + aposentadoModel.getNome());
				vo.setIdSrh(aposentadoModel.getIdPessoaPublica());
				new IntegracaoSrhEsocial(dao.getAuxSession()).enviaDados(TipoEnvioEsocialType.BENEFICIARIO_APOSENTADO,
						vo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// LOGAR ERRO NO ENVIO DO APOSENTADO
		}
	}

	/**
	 * Writes the conselheiro and every child register in one transaction. The conselheiro row
	 * itself is written last with update, and eSocial is notified after commit.
	 */
	public void updateConselheiroTutelar(SrhConselheiroTutelarModel srhConselheiroTutelarModel,
			ConselheiroTutelarCadastroModelView servidor) {
		checkExistenciaCalculosNaoHomologados();

		checkMatriculaParaUpdate(srhConselheiroTutelarModel);
		dao.beginTransaction();
		try {
			new ServidorControlador(dao).processarDadosServidor(srhConselheiroTutelarModel);
			srhConselheiroTutelarModel.setEntidade(dao.getAuxSession().getEntidade());
			executePlanoSaudeVigencia(srhConselheiroTutelarModel);
			executeJornadasTrabalho(srhConselheiroTutelarModel);
			executeAcumulaPessoasPublicasNomeadas(srhConselheiroTutelarModel);
			updateLocalExercicio(srhConselheiroTutelarModel);
			updateNivelSalarial(srhConselheiroTutelarModel);
			updateCargo(srhConselheiroTutelarModel);
			updateSupervisorPessoaPublica(srhConselheiroTutelarModel, servidor.getIdPessoaPublicaSupervisor());
			executeLocalTrabalho(srhConselheiroTutelarModel, servidor.getListLocalTrabalho());
			executeFormaPagamento(srhConselheiroTutelarModel, servidor.getListaFormaPagamento());
			// Unlike the insert path, cessão data is handed over regardless of the bond flag.
			// executeDadosCessao clears the cessão itself when the category does not qualify.
			executeDadosCessao(srhConselheiroTutelarModel, servidor.getDadosCessao());
			new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(srhConselheiroTutelarModel.getPessoaFisica().getCodPessoa(), servidor.getTipoCalculoImpostoRenda());
			executeCodigoAlternativoRraVinculado(servidor.getIdPessoaPublica(), servidor.getListVerbaAlternativa());
			dao.update(srhConselheiroTutelarModel);
			dao.commitTransaction();
		} catch (RespostaIntegracaoWebException e) {
			if (dao.transacaoEstaAtiva()) {
				dao.rollbackTransaction();
			}
			throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar Conselheiro Tutelar. " + e.getMessage(), e);
		}
		enviarConselheiroEsocial(srhConselheiroTutelarModel.getIdPessoaPublica());
	}

	/**
	 * Same guard checks as the other updates. Journeys, local de exercício, supervisor and
	 * secondary work places are applied before the estagiário is written with atualizar. Payment
	 * forms, IR type and alternative verbas follow.
	 */
	public void updateEstagiario(SrhEstagiarioModel estagiario, EstagiarioCadastroModelView servidor) {
		checkExistenciaCalculosNaoHomologados();

		checkMatriculaParaUpdate(estagiario);
		dao.beginTransaction();
		try {
			new ServidorControlador(dao).processarDadosServidor(estagiario);
			estagiario.setEntidade(dao.getAuxSession().getEntidade());
			executeJornadasTrabalho(estagiario);
			updateLocalExercicio(estagiario);
			updateSupervisorPessoaPublica(estagiario, servidor.getIdPessoaPublicaSupervisor());
			executeLocalTrabalho(estagiario, servidor.getListLocalTrabalho());
			dao.atualizar(estagiario);
			executeFormaPagamento(estagiario, servidor.getListaFormaPagamento());
			new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(estagiario.getPessoaFisica().getCodPessoa(), servidor.getTipoCalculoImpostoRenda());
			executeCodigoAlternativoRraVinculado(estagiario.getIdPessoaPublica(), servidor.getListVerbaAlternativa());
			dao.commitTransaction();
		} catch (RespostaIntegracaoWebException e) {
			if (dao.transacaoEstaAtiva()) {
				dao.rollbackTransaction();
			}
			throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar Estagiário. " + e.getMessage(), e);
		}
		enviarEstagiarioEsocial(estagiario.getIdPessoaPublica());
	}

	/**
	 * Reloads the entidade by code as the insert does. The pensionista is written with update
	 * after its plans, payment forms, local de exercício, IR type and alternative verbas.
	 */
	public void updatePensionista(SrhPensionistaModel pensionista,
								  List<PessoaPublicaFormaPagamentoModelView> formasPagamento,
								  List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa
	) {
		checkExistenciaCalculosNaoHomologados();

		checkMatriculaParaUpdate(pensionista);

		dao.beginTransaction();

		try {
			new ServidorControlador(dao).processarDadosServidor(pensionista);
			EntidadeModel entidade = (EntidadeModel) dao.find(EntidadeModel.class, dao.getAuxSession().getCodEntidade());
			pensionista.setEntidade(entidade);
			executePlanoSaudeVigencia(pensionista);
			executeFormaPagamento(pensionista, formasPagamento);
			updateLocalExercicio(pensionista);
			new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(pensionista.getPessoaFisica().getCodPessoa(), pensionista.getTipoCalculoImpostoRenda());
			executeCodigoAlternativoRraVinculado(pensionista.getIdPessoaPublica(), listVerbaAlternativa);
			dao.update(pensionista);
			dao.commitTransaction();
		} catch (RespostaIntegracaoWebException e) {
			if (dao.transacaoEstaAtiva()) {
				dao.rollbackTransaction();
			}
			throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar Pensionista. " + e.getMessage(), e);
		}

		enviarPensionistaEsocial(pensionista.getIdPessoaPublica());
	}

	/**
	 * Same shape as the aposentado send, without the other-active-matrícula check, and using the
	 * pensão end date for the beneficiary event.
	 */
	private void enviarPensionistaEsocial(Integer idPessoaPublica) {
		dao.getEntityManager().clear();
		try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
			if (new EsocialRescisaoValidador(dao.getAuxSession())
					.deveEnviar(idPessoaPublica, TipoPessoaPublicaType.PENSIONISTA, conexao)) {
				SrhPensionistaModel pensionistaModel = conexao.buscar(SrhPensionistaModel.class, idPessoaPublica);
				List<SrhEsocialTabela6Model> listaRegistrosTabela6Esocial = new EsocialBO()
						.recuperarPaisesEsocialTabela6(conexao);
				Date dataTerminoPensao = new EsocialBO().obterDataTerminoPensao(conexao,
						pensionistaModel.getIdPessoaPublica());
				BeneficiarioBeneficioEsocialVO vo = new BeneficiarioBeneficioEsocialVO(pensionistaModel,
						listaRegistrosTabela6Esocial, dataTerminoPensao);
				vo.setDescricao(pensionistaModel.getMatricula() + " - " + pensionistaModel.getNome());
				vo.setIdSrh(pensionistaModel.getIdPessoaPublica());
				new IntegracaoSrhEsocial(dao.getAuxSession()).enviaDados(TipoEnvioEsocialType.BENEFICIARIO_PENSIONISTA,
						vo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// LOGAR ERRO NO ENVIO DO PENSIONISTA
		}
	}

    /**
     * The order matters. Child registers built from the form's collections run first, and several
     * of them empty those collections. The servidor is then written with atualizar, and payment
     * forms and the RPC MAG and generic requests run afterwards against the instance atualizar
     * returned.
     */
    public void updateServidor(SrhServidorModel servidor, PessoaPublicaCadastroModelView pessoaPublicaCadastro,
            List<LocalTrabalhoModelView> locaisTrabalho) {
        // impedir operações no cadastro de pessoa pública quando houver cálculo não homologado
        checkExistenciaCalculosNaoHomologados();
        checkMatriculaParaUpdate(servidor);

        dao.beginTransaction();
        try {
            new ServidorControlador(dao).processarDadosServidor(servidor);

            servidor.setEntidade(dao.getAuxSession().getEntidade());

            executePlanoSaudeVigencia(servidor);
            executeJornadasTrabalho(servidor);
            executeAdicionalTempoServicoServidor(servidor);

            executeAcumulaPessoasPublicasNomeadas(servidor);
            // Cessão data is synced on every update. When the category no longer qualifies, the
            // servidor is unlinked and the cessão whose id the form sends is deleted.
            executeDadosCessao(servidor, pessoaPublicaCadastro.getDadosCessao());
            updateNivelSalarial(servidor);
            updateCargo(servidor);
            updateLocalExercicio(servidor);
            updateSupervisorPessoaPublica(servidor, pessoaPublicaCadastro.getIdPessoaPublicaSupervisor());
            updateConfiguracaoAvancoSalarial(servidor);
            updateVinculoConfiguracaoLicencaPremioEmLote(servidor);
            executeLocalTrabalho(servidor, locaisTrabalho);
            // The COVID hiring flag is copied from the form, so it is part of the row written by
            // atualizar below.
            servidor.setEhContratacaoParaCovid(pessoaPublicaCadastro.getEhContratacaoParaCovid());
            executePeriodoAtuacaoPandemia(servidor, pessoaPublicaCadastro.getListPeriodoAtuacaoPandemia());
            executeSolicitacoesRPC(servidor, pessoaPublicaCadastro.getListSolicitacoesRPC());
            executeFuncaoCbo(servidor, pessoaPublicaCadastro.getListPessoaPublicaFuncaoCbo());
            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(servidor.getPessoaFisica().getCodPessoa(),
                    pessoaPublicaCadastro.getTipoCalculoImpostoRenda());
            executeCodigoAlternativoRraVinculado(servidor.getIdPessoaPublica(), pessoaPublicaCadastro.getListVerbaAlternativa());
            servidor = (SrhServidorModel) dao.atualizar(servidor);

            // From here on, the helpers get the instance atualizar returned rather than the one
            // passed in.
            executeFormaPagamento(servidor, pessoaPublicaCadastro.getListaFormaPagamento());
            executeSolicitacoesRPCMag(servidor, pessoaPublicaCadastro.getListSolicitacoesRPCMag());
            executeSolicitacoesRpcGenerica(servidor, pessoaPublicaCadastro.getListSolicitacoesRpcGenerica());

            dao.commitTransaction();
        } catch (RespostaIntegracaoWebException e) {
            if (dao.transacaoEstaAtiva()) {
                dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade. " + e.getMessage());
        } catch (Exception e) {
            dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao atualizar Servidor. " + e.getMessage(), e);
        }

        if (servidor.isComissionado() || servidor.ehAgentePolitico() || servidor.ehEfetivo() || servidor.ehEmpregadorPublico() || servidor.ehTemporarioRegimeEspecial()) {
            // sempre que o contrato do servidor for alterado deve ser atualizado no esocial
            enviarServidorEsocial(servidor.getIdPessoaPublica());
        }
    }

    /**
     * Replace-all for alternative verbas excluded from calculation. Every stored exclusion row of
     * the person is deleted, then one row is inserted for each listed verba that is not selected.
     * For example, three verbas listed with one selected leave two exclusion rows. A null or empty
     * list leaves the person with none.
     */
    private void executeCodigoAlternativoRraVinculado(Integer idPessoaPublica, List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa) {
        SrhPessoaPublicaModel servidor = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, idPessoaPublica);

        //deleta os cadastros existentes para essa pessoa
        List<SrhVerbaAlternativaNaoCalcularModel> listVerbaAlternativaNaoCalcular = obterListVerbaAlternativaNaoCalcular(idPessoaPublica);
        if(listVerbaAlternativaNaoCalcular != null && listVerbaAlternativaNaoCalcular.size() > 0){
            for (SrhVerbaAlternativaNaoCalcularModel vnc : listVerbaAlternativaNaoCalcular) {
                dao.delete(vnc);
            }
        }

        //recria a lista a partir do que foi selecionado
        if (listVerbaAlternativa != null && listVerbaAlternativa.size() > 0) {
            for (VerbaAlternativaPessoaPublicaModelView verbaNaoCalcular : listVerbaAlternativa) {
                if(!verbaNaoCalcular.isSelecionado()){
                    SrhVerbaAlternativaModel verbaAlternativa = (SrhVerbaAlternativaModel) dao.buscar(SrhVerbaAlternativaModel.class, verbaNaoCalcular.getIdVerba());
                    SrhVerbaAlternativaNaoCalcularModel vnc = new SrhVerbaAlternativaNaoCalcularModel();
                    vnc.setVerbaAlternativa(verbaAlternativa);
                    vnc.setPessoaPublica(servidor);
                    dao.inserir(vnc);
                }
            }
        }
    }
    
    /**
     * Filters by person id only; no entidade condition.
     */
    private List<SrhVerbaAlternativaNaoCalcularModel> obterListVerbaAlternativaNaoCalcular(Integer idPessoaPublica){
        ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAlternativaNaoCalcularModel.class);
        consulta.concatenar(" SELECT verbaNaoCalcular FROM SrhVerbaAlternativaNaoCalcularModel verbaNaoCalcular ");
        consulta.concatenar(" JOIN verbaNaoCalcular.pessoaPublica pessoaPublica ");
        consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica");
        consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
        return dao.buscar(consulta);
    }

    /**
     * When the person's category qualifies, builds a model from the form, inserts or updates it
     * depending on whether it carries an id, and links it. dadosCessao must then be non-null.
     * Otherwise the person is unlinked and written first, and then the cessão the form points to,
     * if any, is excluded.
     */
    private void executeDadosCessao(SrhPessoaPublicaModel pessoaPublica, DadosCessaoPessoaPublicaModelView dadosCessao) {
        if (isCategoriaTrabalhadorEsocialParaCessao(pessoaPublica)) {
            SrhDadosCessaoPessoaPublicaModel srhDadosCessao = instanciarDadosCessaoPessoaPublica(dadosCessao);

            if (srhDadosCessao.getIdDadosCessaoPessoaPublica() != null) {
                dao.atualizar(srhDadosCessao);
            } else {
                dao.inserir(srhDadosCessao);
            }

            pessoaPublica.setDadosCessao(srhDadosCessao);
        } else {
            pessoaPublica.setDadosCessao(null);
            dao.update(pessoaPublica);

            if (dadosCessao != null && dadosCessao.getIdDadosCessaoPessoaPublica() != null) {
                SrhDadosCessaoPessoaPublicaModel cessao = (SrhDadosCessaoPessoaPublicaModel) dao.find(SrhDadosCessaoPessoaPublicaModel.class, dadosCessao.getIdDadosCessaoPessoaPublica());
                dao.excluir(cessao);
            }
        }
    }

    /**
     * Copies the form into a new model and resolves the cedente and the eSocial category by find.
     * The id copied from the form decides insert versus update in executeDadosCessao.
     */
    private SrhDadosCessaoPessoaPublicaModel instanciarDadosCessaoPessoaPublica(DadosCessaoPessoaPublicaModelView dadosCessao) {
        SrhDadosCessaoPessoaPublicaModel srhDadosCessao = new SrhDadosCessaoPessoaPublicaModel();
        srhDadosCessao.setIdDadosCessaoPessoaPublica(dadosCessao.getIdDadosCessaoPessoaPublica());

        SrhPessoaJuridicaModel pessoaJuridicaCedente = (SrhPessoaJuridicaModel) dao.find(SrhPessoaJuridicaModel.class, dadosCessao.getCodPessoaJuridicaCedente());
        srhDadosCessao.setPessoaJuridicaCedente(pessoaJuridicaCedente);

        srhDadosCessao.setMatriculaCedente(dadosCessao.getMatriculaCedente());
        srhDadosCessao.setDtAdmissaoCedente(dadosCessao.getDtAdmissaoCedente());

        SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = (SrhEsocialTabela1Model) dao.find(SrhEsocialTabela1Model.class, dadosCessao.getIdEsocialCategoriaTrabalhadorTabela1());
        srhDadosCessao.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);

        srhDadosCessao.setTpRegimeTrabalhistaCedente(dadosCessao.getTpRegimeTrabalhistaCedente());
        srhDadosCessao.setTpRegimePrevidenciarioCedente(dadosCessao.getTpRegimePrevidenciarioCedente());

        if (dadosCessao.getTpIndicativoPemuneracaoEfetivo() != null) {
            srhDadosCessao.setTpIndicativoPemuneracaoEfetivo(dadosCessao.getTpIndicativoPemuneracaoEfetivo());
        } else {
            srhDadosCessao.setTpIndicativoPemuneracaoEfetivo(null);
        }
        return srhDadosCessao;
    }

    /**
     * True only when the bond-with-another-entidade flag is set and the chosen eSocial table-1
     * category, reloaded by id, has code 304, 305 or 410. A null flag, category or category id
     * yields false.
     */
    private boolean isCategoriaTrabalhadorEsocialParaCessao(SrhPessoaPublicaModel pessoaPublica){
        if (pessoaPublica.getPossuiVinculOutraEntidade() != null && pessoaPublica.getPossuiVinculOutraEntidade()) {
            // se o check possuir vinculo com outra entidade estiver marcado
            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 =  pessoaPublica.getCategoriaTrabalhadorTabela1();
            if (categoriaTrabalhadorTabela1 != null && categoriaTrabalhadorTabela1.getIdEsocialTbl1() != null) {
                // buscar esocial tabela1 selecionado
                SrhEsocialTabela1Model categoriaTrabalhador = (SrhEsocialTabela1Model) dao.find(SrhEsocialTabela1Model.class, categoriaTrabalhadorTabela1.getIdEsocialTbl1());
                // esocial tabela1 selecionado possuir codigo 304, 305 ou 410
                return (categoriaTrabalhador.getCodigo().equals("304")) ||
                        (categoriaTrabalhador.getCodigo().equals("305")) ||
                        (categoriaTrabalhador.getCodigo().equals("410"));
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Envia o servidor para eSocial conforme o tipo de vínculo do servidor
     */
    private void enviarServidorEsocial(Integer idPessoaPublica) {
        // Clears the EntityManager obtained through the Conexao, so the servidor is reloaded as
        // committed. EsocialRescisaoValidador then decides by the servidor's own type before it is
        // sent. The outer try also swallows errors raised while closing the Conexao.
        try {
            try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
            conexao.getEntityManager().clear(); // remove todos os registros do contexto
            SrhServidorModel servidor = (SrhServidorModel) dao.buscar(SrhServidorModel.class, idPessoaPublica);

            if (new EsocialRescisaoValidador(dao.getAuxSession()).deveEnviar(idPessoaPublica, servidor.getTipoPessoaPublica(), conexao)) {
                new EnviarPessoaEsocial(dao.getAuxSession(), conexao).enviaPessoaPublica(servidor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exclui o servidor no eSocial conforme tipo de vínculo
     */
    private void enviarExclusaoServidorEsocial(final SrhServidorModel servidor) {
        // A servidor can produce up to two exclusion events, one with vínculo and one without.
        // Each is sent only when its resolver returns a type, and each carries CPF, eSocial
        // matrícula and SRH matrícula.
        try {
            TipoEnvioEsocialType tipoEnvioComVinculo = recuperarTipoEnvioComVinculoServidor(servidor);
            if (tipoEnvioComVinculo != null) {
                EsocialExclusaoComVinculoDTO dto = new EsocialExclusaoComVinculoDTO(
                        servidor.getPessoaFisica().getCpf(), servidor.getMatriculaEsocial(), servidor.getMatricula().toString());
                dto.setDescricao(servidor.getMatricula() + " - " + servidor.getPessoaFisica().getNome());
                dto.setIdSrh(servidor.getIdPessoaPublica());
                dto.setExclusao(true);
                new IntegracaoSrhEsocial(dao.getAuxSession()).enviaDados(tipoEnvioComVinculo, dto);
            }

            TipoEnvioEsocialType tipoEnvioSemVinculo = recuperarTipoEnvioSemVinculoServidor(servidor);
            if (tipoEnvioSemVinculo != null) {
                EsocialExclusaoSemVinculoDTO dto = new EsocialExclusaoSemVinculoDTO(
                        servidor.getPessoaFisica().getCpf(), servidor.getMatriculaEsocial(), servidor.getMatricula().toString());
                dto.setDescricao(servidor.getMatricula() + " - " + servidor.getPessoaFisica().getNome());
                dto.setIdSrh(servidor.getIdPessoaPublica());
                dto.setExclusao(true);
                new IntegracaoSrhEsocial(dao.getAuxSession()).enviaDados(tipoEnvioSemVinculo, dto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the servidor's kind to a with-vínculo event, checked in the order comissionado, agente
     * político, efetivo, empregado público; the first match wins. Any other kind, or a servidor
     * that is not a with-vínculo worker, gives null.
     */
    private TipoEnvioEsocialType recuperarTipoEnvioComVinculoServidor(final SrhServidorModel servidor) {
        if (EnviarPessoaEsocialUtils.ehTrabalhadorComVinculo(servidor)) {
            if (servidor.isComissionado()) {
                return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_COMISSIONADO;
            } else if (servidor.ehAgentePolitico()) {
                return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_AGENTE_POLITICO;
            } else if (servidor.ehEfetivo()) {
                return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EFETIVO;
            } else if (servidor.ehEmpregadorPublico()) {
                return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EMPREGADO_PUBLICO;
            }
        }

        return null;
    }

    /**
     * Has no efetivo case. An efetivo without vínculo, like any unlisted kind, gets null and no
     * exclusion event.
     */
    private TipoEnvioEsocialType recuperarTipoEnvioSemVinculoServidor(final SrhServidorModel servidor) {
        if (EnviarPessoaEsocialUtils.ehTrabalhadorSemVinculo(servidor)) {
            if (servidor.isComissionado()) {
                return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_COMISSIONADO;
            } else if (servidor.ehAgentePolitico()) {
                return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_AGENTE_POLITICO;
            } else if (servidor.ehEmpregadorPublico()) {
                return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_EMPREGADO_PUBLICO;
            }
        }

        return null;
    }

    /**
     * Applies each form row's action; the list itself must not be null. DELETE excludes by id only
     * when an id exists, and IGNORE skips the row. Anything else is written with atualizar on a
     * fresh model that carries the form's id when present. Each written row must have a
     * tpFormaPagamento, since it is compared against the cash-like types below.
     */
    private void executeFormaPagamento(SrhPessoaPublicaModel pp, List<PessoaPublicaFormaPagamentoModelView> formasPagamento) {
        for (PessoaPublicaFormaPagamentoModelView fp : formasPagamento) {

            SrhFormaPagPessoaPublicaModel formaPagamento = new SrhFormaPagPessoaPublicaModel();

            if (fp.getIdFormaPagPessoaPublica() != null) {
                formaPagamento.setIdFormaPagPessoaPublica(fp.getIdFormaPagPessoaPublica());
            }

            if (fp.getTpAction().equals(TpActionType.DELETE)) {
                if (fp.getIdFormaPagPessoaPublica() != null) {
                    dao.excluir(formaPagamento);
                }
                continue;
            }

            if (fp.getTpAction().equals(TpActionType.IGNORE)) {
                continue;
            }

            formaPagamento.setDtInicioUtilizacao(fp.getDtInicioUtilizacao());
            formaPagamento.setDtFimUtilizacao(fp.getDtFimUtilizacao());
            formaPagamento.setPessoaPublica(pp);

            if (fp.getTpFormaPagamento() != null) {
                formaPagamento.setTpFormaPagamento(fp.getTpFormaPagamento());
            }

            // Cheque prefeitura, caixa and ordem de pagamento carry no bank data, so agency and
            // account are cleared. Other types take bank, agency and account from the form when
            // present. For example, a codBanco with no codAgencia stores neither an agency nor an
            // account number.
            if (fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CHEQUE_PREFEITURA)
                    || (fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CAIXA))
                    || (fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.ORDEM_DE_PAGAMENTO))) {
                formaPagamento.setAgencia(null);
                formaPagamento.setNrContaBancaria(null);
                formaPagamento.setNrContaBancariaDigito(null);
            } else {
                if (fp.getCodBanco() != null) {
                    BancoModel banco = new BancoModel();
                    banco.setCodBanco(fp.getCodBanco());
                    if (fp.getCodAgencia() != null) {
                        // The agency is built as a reference from its composite key of agency and
                        // bank codes and attached without being loaded.
                        AgenciaModel.PK pk = new AgenciaModel.PK();
                        pk.setCodAgencia(fp.getCodAgencia());
                        pk.setCodBanco(fp.getCodBanco());
                        AgenciaModel agencia = new AgenciaModel();
                        agencia.setPk(pk);
                        agencia.setBanco(banco);
                        formaPagamento.setAgencia(agencia);

                        if (fp.getNrContaBancaria() != null && !"".equals(fp.getNrContaBancaria())) {
                            formaPagamento.setNrContaBancaria(fp.getNrContaBancaria());
                        }

                        if (fp.getNrContaBancariaDigito() != null) {
                            formaPagamento.setNrContaBancariaDigito(fp.getNrContaBancariaDigito().toString());
                        }
                    }
                }
            }

            // The payment group is set as a reference by id only.
            if (fp.getIdGrupoPagamento() != null) {
                SrhGrupoPagamentoModel grupoPagamento = new SrhGrupoPagamentoModel();
                grupoPagamento.setIdGrupoPagamento(fp.getIdGrupoPagamento());
                formaPagamento.setGrupoPagamento(grupoPagamento);
            }

            dao.atualizar(formaPagamento);
        }
    }

    /**
     * Applies INSERT, UPDATE and DELETE per row. UPDATE reloads by id and changes only the dates.
     * DELETE without an id is skipped. A row with a null action is left untouched.
     */
    private void executePeriodoAtuacaoPandemia(SrhPessoaPublicaModel servidor, List<PeriodoAtuacaoPandemiaModelView> listaPeriodos) {
        if (listaPeriodos == null || listaPeriodos.isEmpty()) {
            return;
        }

        for (PeriodoAtuacaoPandemiaModelView periodo : listaPeriodos) {
            SrhPeriodoAtuacaoPandemiaModel model = new SrhPeriodoAtuacaoPandemiaModel();
            if (TpActionType.IGNORE.equals(periodo.getTpAction())) {
                continue;

            } else if (TpActionType.INSERT.equals(periodo.getTpAction())) {
                model.setDataInicio(periodo.getDataInicio());
                model.setDataFim(periodo.getDataFim());
                model.setPessoaPublica(servidor);
                dao.inserir(model);

            } else if (TpActionType.UPDATE.equals(periodo.getTpAction())) {
                model = (SrhPeriodoAtuacaoPandemiaModel) dao.find(SrhPeriodoAtuacaoPandemiaModel.class, periodo.getIdPeriodoAtuacaoPandemia());
                model.setDataInicio(periodo.getDataInicio());
                model.setDataFim(periodo.getDataFim());
                dao.atualizar(model);

            } else if (TpActionType.DELETE.equals(periodo.getTpAction())) {
                if (periodo.getIdPeriodoAtuacaoPandemia() != null) {
                    model = (SrhPeriodoAtuacaoPandemiaModel) dao.find(SrhPeriodoAtuacaoPandemiaModel.class, periodo.getIdPeriodoAtuacaoPandemia());
                    dao.excluir(model);
                }
            }
        }
    }

	/**
	 * Executa as operações de insert/update/delete das solicitações de RPC.
	 * 
	 * @param servidor - pessoa publica
	 * @param listaSolicitacoesRPC - lista de solicitações de RPC
	 */
	private void executeSolicitacoesRPC(SrhPessoaPublicaModel servidor, List<SolicitacaoRPCModelView> listaSolicitacoesRPC) {
		// INSERT attaches the new request to servidor. UPDATE reloads by id and overwrites
		// protocol, date, rate and reason without reassigning the person. DELETE without an id is
		// skipped.
		if (listaSolicitacoesRPC == null || listaSolicitacoesRPC.isEmpty()) return;

		for (SolicitacaoRPCModelView solicitacao : listaSolicitacoesRPC) {

			SrhSolicitacaoRPCModel model = new SrhSolicitacaoRPCModel();
			if (TpActionType.IGNORE.equals(solicitacao.getTpAction())) {
				continue;
			}

			if (TpActionType.INSERT.equals(solicitacao.getTpAction())) {
				model.setNumProtocolo(solicitacao.getNumProtocolo());
				model.setData(solicitacao.getData());
				model.setValorAliquota(solicitacao.getValorAliquota());
				model.setMotivo(solicitacao.getMotivo());
				model.setPessoaPublica(servidor);
				dao.inserir(model);
			} else if (TpActionType.UPDATE.equals(solicitacao.getTpAction())) {

				model = (SrhSolicitacaoRPCModel) dao.find(SrhSolicitacaoRPCModel.class, solicitacao.getIdSolicitacaoRPC());

				model.setNumProtocolo(solicitacao.getNumProtocolo());
				model.setData(solicitacao.getData());
				model.setValorAliquota(solicitacao.getValorAliquota());
				model.setMotivo(solicitacao.getMotivo());

				dao.atualizar(model);
			} else if (TpActionType.DELETE.equals(solicitacao.getTpAction())) {
				if (solicitacao.getIdSolicitacaoRPC() == null) continue;

				model = (SrhSolicitacaoRPCModel) dao.find(SrhSolicitacaoRPCModel.class, solicitacao.getIdSolicitacaoRPC());

				dao.excluir(model);
			}
		}
	}

	/**
	 * Executa as operações de insert/update/delete das solicitações de RPC MAG.
	 * 
	 * @param servidor - pessoa publica
	 * @param listaSolicitacoesRPCMag - lista de solicitações de RPC MAG
	 */
	private void executeSolicitacoesRPCMag(SrhPessoaPublicaModel servidor, List<SolicitacaoRPCMagModelView> listaSolicitacoesRPCMag) {

		// Same pattern as the plain RPC requests, except that UPDATE also reassigns pessoaPublica
		// to the servidor.
		if (listaSolicitacoesRPCMag == null || listaSolicitacoesRPCMag.isEmpty()) return;

		for (SolicitacaoRPCMagModelView solicitacao : listaSolicitacoesRPCMag) {

			SrhSolicitacaoRPCMagModel model = new SrhSolicitacaoRPCMagModel();
			if (TpActionType.IGNORE.equals(solicitacao.getTpAction())) {
				continue;
			}

			if (TpActionType.INSERT.equals(solicitacao.getTpAction())) {

				model.setTipoPessoaParticipanteRpcMag(solicitacao.getTipoPessoaParticipanteRpcMag());
				model.setTipoPessoaCadastroRpcMag(solicitacao.getTipoPessoaCadastroRpcMag());
				model.setDataInscricao(solicitacao.getDataInscricao());
				model.setPercentualContribuicao(solicitacao.getPercentualContribuicao());
				model.setPessoaPublica(servidor);
				dao.inserir(model);

			} else if (TpActionType.UPDATE.equals(solicitacao.getTpAction())) {

				model = (SrhSolicitacaoRPCMagModel) dao.find(SrhSolicitacaoRPCMagModel.class, solicitacao.getIdSolicitacaoRPCMag());

				model.setTipoPessoaParticipanteRpcMag(solicitacao.getTipoPessoaParticipanteRpcMag());
				model.setTipoPessoaCadastroRpcMag(solicitacao.getTipoPessoaCadastroRpcMag());
				model.setDataInscricao(solicitacao.getDataInscricao());
				model.setPercentualContribuicao(solicitacao.getPercentualContribuicao());
				model.setPessoaPublica(servidor);
				dao.atualizar(model);

			} else if (TpActionType.DELETE.equals(solicitacao.getTpAction())) {

				if (solicitacao.getIdSolicitacaoRPCMag() == null) continue;

				model = (SrhSolicitacaoRPCMagModel) dao.find(SrhSolicitacaoRPCMagModel.class, solicitacao.getIdSolicitacaoRPCMag());
				dao.excluir(model);
			}
		}
	}

	/**
	 * INSERT builds a new model; any other non-IGNORE, non-DELETE action reloads it by id. Both
	 * then receive the person, plan, adhesion date, vigência competência (looked up only when the
	 * form says it was informed), participant and contribution. The choice between insert and
	 * update follows from whether the model has an id.
	 */
	private void executeSolicitacoesRpcGenerica(SrhPessoaPublicaModel servidor, List<SolicitacaoRpcGenericaModelView> listaSolicitacoes) {
		if (listaSolicitacoes == null || listaSolicitacoes.isEmpty())
			return;

		for (SolicitacaoRpcGenericaModelView solicitacao : listaSolicitacoes) {
			if (TpActionType.IGNORE.equals(solicitacao.getTpAction())){
				continue;
			}

			if (TpActionType.DELETE.equals(solicitacao.getTpAction())) {
				if (solicitacao.getIdSolicitacaoRpcGenerica() == null)
					continue;
				dao.excluir(dao.find(SrhSolicitacaoRpcGenericaModel.class, solicitacao.getIdSolicitacaoRpcGenerica()));
				continue;
			}

			SrhSolicitacaoRpcGenericaModel model = TpActionType.INSERT.equals(solicitacao.getTpAction())
					? new SrhSolicitacaoRpcGenericaModel()
					: (SrhSolicitacaoRpcGenericaModel) dao.find(SrhSolicitacaoRpcGenericaModel.class, solicitacao.getIdSolicitacaoRpcGenerica());

			model.setPessoaPublica(servidor);
			model.setRpcGenerico((SrhRegimePrevidenciaComplementarGenericoModel) dao.find(SrhRegimePrevidenciaComplementarGenericoModel.class, solicitacao.getIdRpcGenerico()));
			model.setDtAdesao(solicitacao.getDtAdesao());
			model.setCompetenciaVigencia(solicitacao.vigenciaInformada()
					? buscarCompetencia(solicitacao.getNrAnoVigencia(), solicitacao.getNrMesVigencia())
					: null);
			SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante = (SrhRegimePrevidenciaComplementarGenericoParticipanteModel) dao.find(SrhRegimePrevidenciaComplementarGenericoParticipanteModel.class, solicitacao.getIdRpcGenericoParticipante());
			model.setParticipante(participante);

			// The contribution value is kept only for PERCENTUAL_INDIVIDUAL or
			// VALOR_FIXO_INDIVIDUAL participants. Any other type, or no participant at all, stores
			// null.
			TpRpcContribuicaoParticipanteType tpContribuicao = participante == null ? null : participante.getTpContribuicao();
			boolean contribuicaoIndividual = TpRpcContribuicaoParticipanteType.PERCENTUAL_INDIVIDUAL.equals(tpContribuicao)
					|| TpRpcContribuicaoParticipanteType.VALOR_FIXO_INDIVIDUAL.equals(tpContribuicao);
			model.setVlContribuicao(contribuicaoIndividual ? solicitacao.getVlContribuicao() : null);

			if (model.getIdSolicitacaoRpcGenerica() == null) {
				dao.inserir(model);
			} else {
				dao.atualizar(model);
			}
		}
	}

	/**
	 * Resolves a year and month to the entidade's competência as a single result.
	 */
	private SrhCompetenciaModel buscarCompetencia(Integer ano, Integer mes) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
		consulta.concatenar(" SELECT competencia FROM SrhCompetenciaModel competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		return (SrhCompetenciaModel) dao.buscarResultadoUnico(consulta);
	}

	/**
	 * DELETE reloads the row by id before excluding it; INSERT and UPDATE first attach the row to
	 * the person. The set is then emptied, so the person is written without those rows still
	 * attached. A null set is skipped.
	 */
	private void executePlanoSaudeVigencia(SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica.getPessoasPlanoSaudeVigencias() == null)
			return;

		for (SrhPessoaPlanoSaudeVigenciaModel planoSaudeVigencia : pessoaPublica.getPessoasPlanoSaudeVigencias()) {

			if(TpActionType.IGNORE.equals(planoSaudeVigencia.getTpAction())) continue;

			if (TpActionType.INSERT.equals(planoSaudeVigencia.getTpAction())) {
				planoSaudeVigencia.setPessoaPublicaPlano(pessoaPublica);
				dao.inserir(planoSaudeVigencia);
			} else if (TpActionType.UPDATE.equals(planoSaudeVigencia.getTpAction())) {
				planoSaudeVigencia.setPessoaPublicaPlano(pessoaPublica);
				dao.atualizar(planoSaudeVigencia);
			} else if (TpActionType.DELETE.equals(planoSaudeVigencia.getTpAction())) {
				SrhPessoaPlanoSaudeVigenciaModel entidadeADeletar = (SrhPessoaPlanoSaudeVigenciaModel) dao.find(SrhPessoaPlanoSaudeVigenciaModel.class,
						planoSaudeVigencia.getIdPessoaPlanoSaudeVigencia());
				dao.excluir(entidadeADeletar);
			}
		}
		pessoaPublica.getPessoasPlanoSaudeVigencias().clear();
	}

	/**
	 * Keeps the link to the chosen supervisor if present and deletes every other link; a new link
	 * is inserted only when none matched. For example, with links to A and B and B chosen, A is
	 * deleted and B kept. With a null choice, every link with a non-null supervisor id is deleted
	 * and nothing is inserted.
	 */
	private void updateSupervisorPessoaPublica(SrhPessoaPublicaModel pessoaPublicaSubordinado, Integer idPessoaPublicaSupervisor) {
		SupervisorPessoaPublicaBO supervisorPessoaPublicaBO = new SupervisorPessoaPublicaBO(dao);
		List<SrhSupervisorPessoaPublicaModel> supervisores = supervisorPessoaPublicaBO.getSupervisorPorPessoaPublica(pessoaPublicaSubordinado.getIdPessoaPublica(), dao.getAuxSession().getCodEntidade());

		boolean supervisorCadastrado = false;
		for (SrhSupervisorPessoaPublicaModel spp : supervisores) {
			if(Objects.equals(spp.getSupervisor().getIdPessoaPublica(), idPessoaPublicaSupervisor)) {
				supervisorCadastrado = true;
				continue;
			}

			//Se for diferente, exclui
			dao.delete(spp);
		}

		if(!supervisorCadastrado) {
			inserirSupervisorPessoaPublica(pessoaPublicaSubordinado, idPessoaPublicaSupervisor);
		}
	}
	
	/**
	 * Replace-all: the stored accumulation rows of this nomeada are deleted, then one row is
	 * inserted per listed entry that has a matrícula, pointing at the active person found by that
	 * matrícula. The list is then emptied.
	 */
	private void executeAcumulaPessoasPublicasNomeadas(SrhPessoaPublicaModel pessoaPublica){
		
		excluirAcumulaPessoaPublicasNomeadas(pessoaPublica.getIdPessoaPublica());
		
		if (pessoaPublica.getListAcumulaPessoaPublicaNomeada() == null || pessoaPublica.getListAcumulaPessoaPublicaNomeada().size() == 0 )
			return;
		
		for (SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublica: pessoaPublica.getListAcumulaPessoaPublicaNomeada()){
			if (acumulaPessoaPublica.getPessoaPublica().getMatricula() == null)
				continue;

			SrhAcumulaPessoaPublicaNomeadaModel insertAcumulaPessoaPublica = new SrhAcumulaPessoaPublicaNomeadaModel();
			insertAcumulaPessoaPublica.setPessoaPublicaNomeada(pessoaPublica);
			insertAcumulaPessoaPublica.setPessoaPublica(getPessoaPublicaAtivaByMatricula(acumulaPessoaPublica.getPessoaPublica().getMatricula()));
			dao.insert(insertAcumulaPessoaPublica);
		}

		pessoaPublica.getListAcumulaPessoaPublicaNomeada().clear();
	}
	
	/**
	 * Deletes only the rows where this person is the nomeada side, found by its id.
	 */
	private void excluirAcumulaPessoaPublicasNomeadas(Integer idPessoaPublica) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT ");
		consulta.concatenar("   acp ");
		consulta.concatenar(" FROM");
		consulta.concatenar("   SrhAcumulaPessoaPublicaNomeadaModel acp");
		consulta.concatenar("     JOIN  acp.pessoaPublicaNomeada pessoaPublicaNomeada");
		consulta.concatenar(" WHERE");
		consulta.concatenar("   pessoaPublicaNomeada.idPessoaPublica = ?");
		consulta.adicionarParametro(idPessoaPublica);
		
		List<SrhAcumulaPessoaPublicaNomeadaModel> lista = dao.search(SrhAcumulaPessoaPublicaNomeadaModel.class, consulta);
		
		for( SrhAcumulaPessoaPublicaNomeadaModel item : lista){
			dao.delete(item);
		}
	}

	/**
	 * Returns only the clause text, so the caller must bind the cutoff date for its ?. It refers
	 * to the alias ss, which the caller's query must define.
	 */
	private String addAndNotExistsTerminoAposentadoriaModel() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT");
		consulta.concatenar("     terminoAposentadoria ");
		consulta.concatenar("   FROM");
		consulta.concatenar("     SrhTerminoAposentadoriaModel terminoAposentadoria");
		consulta.concatenar("       JOIN terminoAposentadoria.aposentado aposentado ");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("        aposentado.idPessoaPublica = ss.idPessoaPublica ");
		consulta.concatenar("   AND  terminoAposentadoria.dtTermino <= ? ");
		consulta.concatenar(" ) ");
		return consulta.getConsulta().toString();
	}

	/**
	 * Returns the query object with the cutoff date already bound, so text and parameter travel
	 * together. It also relies on the alias ss.
	 */
	private ConsultaComParametrosLegado addAndNotExistsTerminoPensaoModel(Date ultimoDiaCompetencia) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT");
		consulta.concatenar("     terminoPensao ");
		consulta.concatenar("   FROM");
		consulta.concatenar("     SrhTerminoPensaoModel terminoPensao");
		consulta.concatenar("       JOIN terminoPensao.pensionista pensionista ");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("     pensionista.idPessoaPublica = ss.idPessoaPublica ");
		consulta.concatenar("   AND terminoPensao.dtTermino <= ? ");
		//Adiciona o último dia de competencia como parâmetro.
		consulta.adicionarParametro(ultimoDiaCompetencia);
		consulta.concatenar(" ) ");
		return consulta;
	}

	/**
	 * Asks ValidaParametroDoSistemaBloquearQuandoCalculoExecutado, labelled with the EFETIVO
	 * description whatever type is being edited. It throws the first message when any warning or
	 * error comes back. Each update path calls this before anything else.
	 */
	private void checkExistenciaCalculosNaoHomologados() {
		EsMensagens esMensagens = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession()).validarComDescricaoDoCadastro(TipoPessoaPublicaType.EFETIVO.getDescription());
		if(esMensagens.contemAvisoOuErro()){
			throw new ExceptionBusiness(((Mensagem) esMensagens.getMensagens().iterator().next()).getMensagem());
		}
	}

	/**
	 * Loads the stored row by id and throws if the submitted matrícula differs, so a matrícula
	 * cannot change after insert. A null submitted matrícula fails with a NullPointerException.
	 */
	private void checkMatriculaParaUpdate(SrhPessoaPublicaModel matricula) {
		SrhPessoaPublicaModel matriculaBase = (SrhPessoaPublicaModel) this.dao.find(SrhPessoaPublicaModel.class, matricula.getIdPessoaPublica());
		if (!matricula.getMatricula().equals(matriculaBase.getMatricula())) {
		    throw new ExceptionBusiness("Não é permitido alterar a matrícula do servidor");
		}
	}

	/*
	 * Rotina que exclui as formas de pagamento do aposentado
	 */

	private void deleteFormaPagamentoAposentado(SrhAposentadoModel aposentado) {

		/*
		* Deleta as formas de pagamento antigas
		* */
		for (SrhFormaPagPessoaPublicaModel fp : aposentado.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		// Setting the list to null after the deletes detaches those rows from the aposentado
		// before it is itself deleted. The list must not be null when the loop starts.
		aposentado.setListaFormaPagamentoPessoaPublica(null);
	}

	/**
	 * Same as the other payment-form deleters: delete each mapped row, then drop the list. A null
	 * list throws and rolls the deletion back.
	 */
	private void excluirFormaPagamentoConselheiro(SrhConselheiroTutelarModel srhConselheiroTutelarModel) {
		/*
		 * Deleta as formas de pagamento antigas
		 * */
		for (SrhFormaPagPessoaPublicaModel fp : srhConselheiroTutelarModel.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		srhConselheiroTutelarModel.setListaFormaPagamentoPessoaPublica(null);
	}

	/*
	 * Rotina que exclui as formas de pagamento do estagiário
	 */
	private void deleteFormaPagamentoEstagiario(SrhEstagiarioModel estagiario) {
		/*
		 * Deleta as formas de pagamento antigas
		 * */
		for (SrhFormaPagPessoaPublicaModel fp : estagiario.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		estagiario.setListaFormaPagamentoPessoaPublica(null);
	}

	/*
	 * Rotina que exclui as formas de pagamento do pensionista
	 */
	private void deleteFormaPagamentoPensionista(SrhPensionistaModel pensionista) {

		/*
		 * Deleta as formas de pagamento antigas
		 * */
		for (SrhFormaPagPessoaPublicaModel fp : pensionista.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		pensionista.setListaFormaPagamentoPessoaPublica(null);
	}

	/*
	 * Rotina que exclui as formas de pagamento do servidor
	 */
	private void deleteFormaPagamentoServidor(SrhServidorModel servidor) {
		/*
		 * Deleta as formas de pagamento antigas
		 * */
		for (SrhFormaPagPessoaPublicaModel fp : servidor.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		servidor.setListaFormaPagamentoPessoaPublica(null);
	}

	/**
	 * Deletes every cargo history row of the person, found by id alone; a null result is
	 * tolerated.
	 */
	private void excluirHistoricoCargo(SrhPessoaPublicaModel pessoaPublica) {
		
		StringBuilder hql = new StringBuilder();

		hql.append("select sc from SrhPessoaPublicaCargoModel sc");
		hql.append(" where sc.pessoaPublica.idPessoaPublica = ?");

		List<SrhPessoaPublicaCargoModel> historico = this.dao.search(SrhPessoaPublicaCargoModel.class, hql.toString(), new Object[] {
				pessoaPublica.getIdPessoaPublica()
		});

		if (historico != null) {
			for (SrhPessoaPublicaCargoModel sc : historico) {
				this.dao.delete(sc);
			}
		}
		
	}

	/**
	 * Deletes every nível salarial history row of the person, found by id with a positional
	 * parameter.
	 */
	private void excluirHistoricoNivelSalarial(Integer idPessoaPublica) {
		StringBuilder hql = new StringBuilder();

		hql.append("select sc from SrhServidorNivelSalarialModel sc");
		hql.append(" where sc.pessoaPublica.idPessoaPublica = ?");

		List<SrhServidorNivelSalarialModel> historico = this.dao.search(SrhServidorNivelSalarialModel.class, hql.toString(), new Object[] {
				idPessoaPublica
		});

		if (historico != null) {
			for (SrhServidorNivelSalarialModel sc : historico) {
				this.dao.delete(sc);
			}
		}
		
	}

	/**
	 * Deletes every previdência history row linked to the servidor's id.
	 */
	private void excluirHistoricoPrevidencia(SrhServidorModel servidor) {
		StringBuilder hql = new StringBuilder();

		hql.append("select sc from SrhServidorPrevidenciaModel sc");
		hql.append(" where sc.servidor.idPessoaPublica = ?");

		List<SrhServidorPrevidenciaModel> historico = this.dao.search(SrhServidorPrevidenciaModel.class, hql.toString(), new Object[] {
			servidor.getIdPessoaPublica()
		});

		if (historico != null) {
			for (SrhServidorPrevidenciaModel sc : historico) {
				this.dao.delete(sc);
			}
		}
		
	}

    /**
     * Tolerates a null person or a null collection, unlike the payment-form deleters, and empties
     * the collection after the deletes.
     */
    private void excluirJornadaDeTrabalho(SrhPessoaPublicaModel servidor) {
        if (servidor == null || servidor.getJornadasTrabalho() == null)
            return;
        for (SrhJornadaTrabPessoaPublicaModel jornada : servidor.getJornadasTrabalho()) {
            dao.delete(jornada);
        }
        servidor.getJornadasTrabalho().clear();
    }

    /**
     * Skips IGNORE rows and rows whose adicional has no id. DELETE reloads by idServidorAts and
     * deletes. The rest are inserted when they have no id and updated otherwise, both stamped with
     * the current time. The collection is emptied at the end.
     */
    private void executeAdicionalTempoServicoServidor(SrhServidorModel servidor) {
        if (servidor.getServidorAtsCollection() == null) return;

        for (SrhServidorAtsModel atsServidor : servidor.getServidorAtsCollection()) {
            if (TpActionType.IGNORE.equals(atsServidor.getTpAction()))
                continue;
            if (atsServidor.getAdicionalTempoServico().getIdAdicionalTempoServico() == null)
                continue;
            if (TpActionType.DELETE.equals(atsServidor.getTpAction())) {
                SrhServidorAtsModel deletarAtsServidor = dao.find(SrhServidorAtsModel.class, atsServidor.getIdServidorAts());
                dao.delete(deletarAtsServidor);
                continue;
            }
            if (atsServidor.getIdServidorAts() == null) {
                atsServidor.setServidor(servidor);
                atsServidor.setDtAlteracao(new Date());
                dao.insert(atsServidor);
            } else {
                atsServidor.setServidor(servidor);
                atsServidor.setDtAlteracao(new Date());
                dao.update(atsServidor);
            }
        }

        servidor.getServidorAtsCollection().clear();
    }

    /**
     * Skips rows that are ignored, lack a weekday, or point at a jornada with no id. It acts only
     * on DELETE rows that have an id and on new rows; an existing row with any other action stays
     * as stored. The collection is then emptied.
     */
    private void executeJornadasTrabalho(SrhPessoaPublicaModel servidor) {
        if (servidor.getJornadasTrabalho() == null) return;
        for (SrhJornadaTrabPessoaPublicaModel jornada : servidor.getJornadasTrabalho()) {
            if (TpActionType.IGNORE.equals(jornada.getTpAction()))
                continue;
            if (jornada.getTpDiaSemana() == null)
                continue;
            if (jornada.getJornadaTrabalho().getIdJornadaTrabalho() == null)
                continue;
            if (TpActionType.DELETE.equals(jornada.getTpAction())) {
                if (jornada.getIdJornadaTrabPp() != null) {
                    SrhJornadaTrabPessoaPublicaModel deletarJornada = dao.find(SrhJornadaTrabPessoaPublicaModel.class, jornada.getIdJornadaTrabPp());
                    dao.delete(deletarJornada);
                }
                continue;
            }
            if (jornada.getIdJornadaTrabPp() == null) {
                jornada.setPessoaPublica(servidor);
                dao.insert(jornada);
            }
        }
        servidor.getJornadasTrabalho().clear();
    }

    /**
     * Returns the next generated number unless the auto-increment parameter is missing or set to
     * NR_MATRICULA_AUTOINCREMENTO_NAO, in which case the typed matrícula is kept. The method is
     * synchronized on this instance, so it serializes only calls made through the same BO object.
     */
    public synchronized Integer getMatriculaPessoaPublica(Integer matricula) {
        TpConfiguracaoNumeroMatriculaAutoIncrementoType parametroMatriculaAutomatica = new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();
        if (parametroMatriculaAutomatica != null && !TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(parametroMatriculaAutomatica)) {
            return new MatriculaPessoaPublicaControlador(dao).getProximoNrMatricula();
        }
        return matricula;
    }

    /**
     * Highest SRH matrícula in the entidade, or 0 when there are none thanks to COALESCE. For
     * entidade code 49 only matrículas below 9999999 are considered.
     */
    public Integer getMaxBaseSrh() {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   COALESCE(MAX(pp.matricula), 0)");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhPessoaPublicaModel pp ");
        consulta.concatenar("     JOIN pp.entidade entidade ");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   entidade.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        if (dao.getAuxSession().getCodEntidade().equals(49)) {
            consulta.concatenar(" AND pp.matricula < 9999999");
        }

        return ((Number) dao.searchFirstResult(Number.class, consulta)).intValue();
    }

    /**
     * Same maximum over the ServidorModel register, with the same cap for entidade code 49.
     */
    public Integer getMaxBaseGeral() {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   COALESCE(MAX(ser.matricula), 0)");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   ServidorModel ser ");
        consulta.concatenar("     JOIN ser.entidade entidade ");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   entidade.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        if (dao.getAuxSession().getCodEntidade().equals(49)) {
            consulta.concatenar(" AND ser.matricula < 9999999");
        }

        return ((Number) dao.searchFirstResult(Number.class, consulta)).intValue();
    }

    /**
     * Takes the first cargo on the person, replaces it with the managed cargo loaded by id, and
     * stamps it with the current competência's last day at 00:00 before inserting. The list must
     * hold at least one entry.
     */
    private void insertCargo(SrhPessoaPublicaModel servidor) {
        SrhPessoaPublicaCargoModel sn = servidor.getCargos().get(0);
        sn.setCargo(dao.find(SrhCargoModel.class, sn.getCargo().getIdSrhCargo()));
        sn.setDtAlteracaoCargo(gerarDataAlteracaoCargo());
        dao.insert(sn);
    }

    private Timestamp gerarDataAlteracaoCargo() {
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        Date date = competenciaAtual.getUltimoDia();
        return TreatDate.getDataTimestamp(date, "00:00");
    }

    /**
     * Uses the first entry of the nível collection. It reloads the nível by id, dates it at the
     * competência's last day and marks the change as MANUAL before inserting.
     */
    private void insertNivelSalarial(SrhPessoaPublicaModel pessoaPublica) {
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        SrhServidorNivelSalarialModel sn = pessoaPublica.getServidorNivelSalarialCollection().iterator().next();
        sn.setNivelSalarial(dao.find(SrhNivelSalarialModel.class, sn.getNivelSalarial().getIdNivelSalarial()));
        sn.setDtAlteracao(competenciaAtual.getUltimoDia());
        sn.setTipoAvancoManual(TpAvancoNivelSalarialType.MANUAL);
        dao.insert(sn);
    }

    /**
     * True when the form's first cargo differs from the current cargo, or when CargoBO finds none.
     * For example, a current cargo id of 12 and a form id of 12 give false, and updateCargo then
     * discards the form row.
     */
    private boolean isHouveAlteracaoCargo(SrhPessoaPublicaModel pessoaPublica) {

        SrhCargoModel cargoInformado = pessoaPublica.getCargos().get(0).getCargo();

        SrhCargoModel cargoVigente = new CargoBO(dao).getCargoVigente(pessoaPublica.getIdPessoaPublica());

        if (cargoVigente != null) {
            return (!cargoVigente.getIdSrhCargo().equals(cargoInformado.getIdSrhCargo()));
        }

        return Boolean.TRUE;
    }

    /**
     * A null collection counts as a change. When no current nível exists it answers false, and
     * updateNivelSalarial then inserts through isServidorSemNivelSalarialCadastrado instead.
     */
    private boolean isHouveAlteracaoNivelSalarial(SrhPessoaPublicaModel pessoaPublica) {
        if (pessoaPublica.getServidorNivelSalarialCollection() == null) {
            return true;
        }
        SrhNivelSalarialModel nivelSalarialInformado = pessoaPublica.getServidorNivelSalarialCollection().iterator().next().getNivelSalarial();

        SrhNivelSalarialModel nivelVigente = new NivelSalarialBO(dao).getNivelSalarialVigente(pessoaPublica.getIdPessoaPublica());
        if (nivelVigente == null) {
            return false;
        }

        return (!nivelVigente.getIdNivelSalarial().equals(nivelSalarialInformado.getIdNivelSalarial()));
    }

    private boolean isMatriculaPessoaPublicaInformado(SrhPessoaPublicaModel pessoaPublica) {
        return pessoaPublica.getMatricula() != null;
    }

    /**
     * True only when a pessoa física is present and its name has non-whitespace text.
     */
    private boolean isNomePessoaPublicaInformado(SrhPessoaPublicaModel pessoaPublica) {
        return pessoaPublica.getPessoaFisica() != null &&
                (pessoaPublica.getPessoaFisica() != null && pessoaPublica.getPessoaFisica().getNome() != null)
                && !pessoaPublica.getPessoaFisica().getNome().trim().isEmpty();
    }

    private boolean isServidorSemNivelSalarialCadastrado(SrhPessoaPublicaModel pessoaPublica) {
        SrhNivelSalarialModel nivelVigente = new NivelSalarialBO(dao).getNivelSalarialVigente(pessoaPublica.getIdPessoaPublica());
        if (nivelVigente == null) return true;
        else return false;
    }

    /**
     * Returns the highest ServidorModel.idServidor plus one, or 1 on an empty table; the maximum
     * is read across all entidades.
     */
    public int nextIdPessoaPublica() {

        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   COALESCE(MAX(s.idServidor), 0)");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   ServidorModel s ");

        Number maxIdServidor = dao.buscaResultadoUnico(Number.class, consulta);

        return maxIdServidor.intValue() + 1;
    }

    /**
     * Base query shared by the matrícula lookups. It fetch-joins the accumulation list and ends
     * with the matrícula filter, so callers can append further AND conditions.
     */
    private void sqlConsultaPessoaPorMatricula(
            Integer matricula,
            ConsultaComParametrosLegado consulta) {

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   pp ");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhPessoaPublicaModel pp ");
        consulta.concatenar(" LEFT JOIN FETCH pp.listAcumulaPessoaPublicaNomeada ");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   pp.entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" AND pp.matricula = ?");
        consulta.adicionarParametro(matricula);
    }

    /**
     * When the cargo did not change, the form's cargo list is emptied, so nothing new is written.
     */
    private void updateCargo(SrhPessoaPublicaModel pessoaPublica) {
        if (isHouveAlteracaoCargo(pessoaPublica)) {
            insertCargo(pessoaPublica);
        } else {
            pessoaPublica.getCargos().clear();
        }
    }

    /**
     * Does nothing when the person reports no locais de exercício. Otherwise it writes a history
     * row only when the current local differs from the latest stored one, then empties the
     * collection.
     */
    private void updateLocalExercicio(SrhPessoaPublicaModel pessoaPublica) {
        if (!pessoaPublica.isPossuiLocaisExercicios()) {
            return;
        }

        if (isHouveAlteracaoLocalExercicio(pessoaPublica)) {
            insertLocalExercicio(pessoaPublica);
        }
        pessoaPublica.getLocaisExercicios().clear();
    }

    /**
     * Compares against the latest stored local and answers true when none is stored.
     * getLocalExercicio() must be non-null.
     */
    private boolean isHouveAlteracaoLocalExercicio(SrhPessoaPublicaModel pessoaPublica) {

        Integer idLocalExercicio = pessoaPublica.getLocalExercicio().getIdLocalExercicio();

        Scp55LocalExercicioModel localExercicioVigente = getLocalExercicioVigente(pessoaPublica.getIdPessoaPublica());

        if (localExercicioVigente != null) {
            return (!idLocalExercicio.equals(localExercicioVigente.getIdLocalExercicio()));
        }

        return Boolean.TRUE;
    }

    /**
     * Selects the rows carrying the person's latest dtAlteracao; ties on that date are broken by
     * the newest dataAtualizacao through Ordenador. For example, two rows on the same dtAlteracao
     * updated at 09:00 and 15:00 yield the local of the 15:00 row. With no rows it returns null.
     */
    private Scp55LocalExercicioModel getLocalExercicioVigente(Integer idPessoaPublica) {
        List<SrhPessoaPublicaLocalExercicioModel> listLocais = new ArrayList<>();
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaLocalExercicioModel.class);
        consulta.concatenar(" SELECT ppLo FROM SrhPessoaPublicaLocalExercicioModel ppLo");
        consulta.concatenar(" JOIN ppLo.pessoaPublica pp ");
        consulta.concatenar(" WHERE pp.idPessoaPublica = :idPessoaPublica");
        consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
        consulta.concatenar(" AND ppLo.dtAlteracao = (SELECT MAX(ppLoAux.dtAlteracao) FROM SrhPessoaPublicaLocalExercicioModel ppLoAux");
        consulta.concatenar("                         JOIN ppLoAux.pessoaPublica ppAux");
        consulta.concatenar("                         WHERE ppAux.idPessoaPublica = pp.idPessoaPublica)");
        consulta.concatenar(" ORDER BY ppLo.dtAlteracao DESC, ppLo.dataAtualizacao DESC");
        listLocais = dao.buscar(consulta);
        if (listLocais != null && listLocais.size() > 0) {
            return Ordenador.ordenarDesc(listLocais, new String[]{"dataAtualizacao"}).get(0).getLocalExercicio();
        }

        return null;

    }

    /**
     * Inserts a new nível row when the nível changed or when the person has none stored; otherwise
     * it discards the form's collection.
     */
    private void updateNivelSalarial(SrhPessoaPublicaModel pessoaPublica) {

        if (isHouveAlteracaoNivelSalarial(pessoaPublica)) {
            insertNivelSalarial(pessoaPublica);
        } else if (isServidorSemNivelSalarialCadastrado(pessoaPublica)) {
            insertNivelSalarial(pessoaPublica);
        } else {
            pessoaPublica.getServidorNivelSalarialCollection().clear();
        }
    }

    /**
     * Builds a {"jsonObject": [...]} string by hand, with one object per person separated by
     * commas. An empty search yields an array holding one empty object rather than an empty array.
     */
    public String obterPessoaPublicaParaJson(String texto) {
        List<SrhPessoaPublicaModel> pessoasPublicas = obterPessoasPublicaPorNomeOuMatricula(texto);
        if (pessoasPublicas == null || pessoasPublicas.isEmpty()) {
            return retornaListaVazia();
        }
        StringBuilder json = new StringBuilder();
        json.append("{\"jsonObject\": [");
        for (Iterator<SrhPessoaPublicaModel> iterator = pessoasPublicas.iterator(); iterator.hasNext(); ) {
            SrhPessoaPublicaModel pessoaPublica = iterator.next();
            json.append(pessoaPublicaToJSON(pessoaPublica));
            if (iterator.hasNext()) {
                json.append(",");
            }
        }
        json.append("]}");

        return json.toString();
    }


    /**
     * Same format, limited to people whose rescisões all have a reintegração.
     */
    public String obterPessoaPublicaAtivasParaJson(String texto) {
        List<SrhPessoaPublicaModel> pessoasPublicas = obterPessoasPublicaAtivasPorNomeOuMatricula(texto);
        if (pessoasPublicas == null || pessoasPublicas.isEmpty()) {
            return retornaListaVazia();
        }
        StringBuilder json = new StringBuilder();
        json.append("{\"jsonObject\": [");
        for (Iterator<SrhPessoaPublicaModel> iterator = pessoasPublicas.iterator(); iterator.hasNext(); ) {
            SrhPessoaPublicaModel pessoaPublica = iterator.next();
            json.append(pessoaPublicaToJSON(pessoaPublica));
            if (iterator.hasNext()) {
                json.append(",");
            }
        }
        json.append("]}");

        return json.toString();
    }

    /**
     * JSONObject.toString(key, value) renders each key/value pair; the braces and separators are
     * added here.
     */
    private String pessoaPublicaToJSON(SrhPessoaPublicaModel pessoaPublica) {
        StringBuilder json = new StringBuilder();
        json.append("{");
        json.append(JSONObject.toString("idPessoaPublica", pessoaPublica.getIdPessoaPublica()));
        json.append(", ");
        json.append(JSONObject.toString("matricula", pessoaPublica.getMatricula()));
        json.append(", ");
        json.append(JSONObject.toString("nome", pessoaPublica.getNome()));
        json.append("}");
        return json.toString();
    }

    /**
     * Always returns the same text: the wrapper with a single empty object inside the array.
     */
    private String retornaListaVazia() {
        StringBuilder json = new StringBuilder();
        json.append("{\"jsonObject\": [");

        // Dentro deste objeto nada será adicionado, pois, sem resultado!
        json.append("{"); // Fixo
        json.append("}"); // Fixo

        json.append("]}");
        return json.toString();
    }

    /**
     * Matches names that start with the text (an upper-cased prefix LIKE) or, when the text parses
     * as an integer, the exact matrícula. For example, "123" finds matrícula 123 and names
     * beginning with 123, while "ana" finds names starting with ANA.
     */
    private List<SrhPessoaPublicaModel> obterPessoasPublicaPorNomeOuMatricula(String texto) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar("SELECT pessoaPublica ");
        consulta.concatenar("FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar("JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar("JOIN pessoaPublica.entidade entidade ");

        consulta.concatenar("WHERE (UPPER(pessoaFisica.nome) LIKE ?  ");
        consulta.adicionarParametro(texto.toUpperCase() + "%");

        Integer matricula = obterMatricula(texto);
        if (matricula != null) {
            consulta.concatenar("OR pessoaPublica.matricula = ?  ");
            consulta.adicionarParametro(matricula);
        }
        // The closing parenthesis keeps the OR inside, so the entidade condition applies to both
        // alternatives.
        consulta.concatenar(") ");

        consulta.concatenar("AND entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        return dao.search(SrhPessoaPublicaModel.class, consulta);
    }

    private List<SrhPessoaPublicaModel> obterPessoasPublicaAtivasPorNomeOuMatricula(String texto) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar("SELECT pessoaPublica ");
        consulta.concatenar("FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar("JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar("JOIN pessoaPublica.entidade entidade ");

        consulta.concatenar("WHERE (UPPER(pessoaFisica.nome) LIKE ?  ");
        consulta.adicionarParametro(texto.toUpperCase() + "%");

        Integer matricula = obterMatricula(texto);
        if (matricula != null) {
            consulta.concatenar("OR pessoaPublica.matricula = ?  ");
            consulta.adicionarParametro(matricula);
        }
        consulta.concatenar(") ");

        consulta.concatenar("AND entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        // Only people without an active termination (not reinstated)
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("   SELECT ");
        consulta.concatenar("     1 ");
        consulta.concatenar("   FROM ");
        consulta.concatenar("     SrhRescisaoModel rm ");
        consulta.concatenar("\t    INNER JOIN rm.pessoaPublica rPublica ");
        consulta.concatenar("   WHERE ");
        consulta.concatenar("       rPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
        consulta.concatenar("   AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL");
        consulta.concatenar(" )");

        return dao.search(SrhPessoaPublicaModel.class, consulta);
    }


    /**
     * Returns null for anything Integer.valueOf rejects, such as letters, surrounding spaces or
     * values outside the int range; the caller then searches by name alone.
     */
    private Integer obterMatricula(String texto) {
        try {
            return Integer.valueOf(texto);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public SrhPessoaPublicaModel getPessoaPublicaById(Integer idPessoaPublica) {
        SrhPessoaPublicaModel srhPessoaPublicaModel = dao.find(SrhPessoaPublicaModel.class, idPessoaPublica);
        return srhPessoaPublicaModel;
    }

	/**
	 * Lists the other EFETIVO matrículas of the same pessoa física as the given matrícula, with no
	 * rescisão without reintegração up to the current competência's last day. Each becomes a
	 * select option showing matrícula, nível value and type. The subquery must yield a single
	 * codPessoa.
	 */
	public List<OpcaoParaSelect> obterListaDeMatriculasParaPessoaPublicaNomeada(Integer matricula) {
		SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT");
		consulta.concatenar("   pessoaPublica ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar("     JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND pessoaPublica.pessoaFisica.codPessoa = (");
		consulta.concatenar("   SELECT");
		consulta.concatenar("     pp.pessoaFisica.codPessoa ");
		consulta.concatenar("   FROM ");
		consulta.concatenar("     SrhPessoaPublicaModel pp");
		consulta.concatenar("       JOIN pp.entidade entidadeDois");
		consulta.concatenar("   WHERE");
		consulta.concatenar("       entidadeDois.codEntidade = entidade.codEntidade");
		consulta.concatenar("   AND pp.matricula = ? ");
		consulta.concatenar(" )");
		consulta.adicionarParametro(matricula);
		consulta.concatenar(" AND NOT EXISTS( ");
		consulta.concatenar("    SELECT ");
		consulta.concatenar("      rescisao.idRescisao ");
		consulta.concatenar("    FROM SrhRescisaoModel rescisao ");
        consulta.concatenar("      JOIN rescisao.pessoaPublica pp");
		consulta.concatenar("    WHERE ");
		consulta.concatenar("        pp.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar("    AND rescisao.dtRescisao <= ? ");
		consulta.adicionarParametro(competencia.getUltimoDia());
		consulta.concatenar("    AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
		
		List<SrhPessoaPublicaModel> listSrhPessoaPublicaModel = dao.search(SrhPessoaPublicaModel.class, consulta);
		List<OpcaoParaSelect> lista = new ArrayList<OpcaoParaSelect>();
		for (SrhPessoaPublicaModel pp : listSrhPessoaPublicaModel) {
			// The given matrícula itself and non-EFETIVO types are filtered out here in Java, not
			// in the query.
			if (!pp.getMatricula().equals(matricula) && TipoPessoaPublicaType.EFETIVO.equals(pp.getTipoPessoaPublica())) {
				lista.add(new OpcaoParaSelect(pp.getMatricula(), obterDescricaoEfetivoVinculado(pp)));
			}
		}
		return lista;
	}
	
	/**
	 * Throws instead of returning when the efetivo has no nível salarial, which aborts the whole
	 * option list.
	 */
	private String obterDescricaoEfetivoVinculado(SrhPessoaPublicaModel pp){
		if(pp.getNivelSalarial()==null){
			throw new ExceptionBusiness("Efetivo vinculado - Matrícula: "+pp.getMatricula()+" - "+pp.getNome()+ ". Não contém Nível salarial cadastrado");
		}
		return pp.getMatricula() +" - "+pp.getNivelSalarial().getValorFormatado()+ " ["+pp.getTipoPessoaPublica().getDescription()+"]";
	}

	/**
	 * A null id lists every configuration of the entidade.
	 */
	public List<SrhConfiguracaoLicencaPremioEmLoteModel> listarConfiguracoesLicencaPremioEmLote(Integer idConfiguracaoLicencaPremioEmLote) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT configuracao ");
		consulta.concatenar(" FROM  SrhConfiguracaoLicencaPremioEmLoteModel configuracao ");
		consulta.concatenar(" JOIN configuracao.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		if(idConfiguracaoLicencaPremioEmLote!=null){
			consulta.concatenar(" AND configuracao.idConfiguracaoLicencaPremioEmLote = ? ");
			consulta.adicionarParametro(idConfiguracaoLicencaPremioEmLote);
		}
		return dao.search(SrhConfiguracaoLicencaPremioEmLoteModel.class, consulta);
	}

	public List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listarConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(Integer idPessoaPublica) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ppConfigLicenPreLt ");
		consulta.concatenar(" FROM SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel ppConfigLicenPreLt");
		consulta.concatenar(" WHERE ppConfigLicenPreLt.pessoaPublica.idPessoaPublica = ? ");
		consulta.adicionarParametro(idPessoaPublica);
		return dao.search(SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel.class, consulta);
	}
	
	/**
	 * INSERT and UPDATE resolve the local within the entidade through LocalBO and throw when it is
	 * not found. UPDATE and DELETE also throw when the stored row belongs to another person, so a
	 * form cannot change someone else's rows. DELETE without an id is skipped.
	 */
	private void executeLocalTrabalho(SrhPessoaPublicaModel servidor, List<LocalTrabalhoModelView> locaisTrabalho) {

		if(locaisTrabalho == null || locaisTrabalho.isEmpty()) {
			return;
		}
		
		for (LocalTrabalhoModelView localTrabalhoView : locaisTrabalho) {
			if(TpActionType.IGNORE.equals(localTrabalhoView.getTpAction())) {
				continue;
			} else if(TpActionType.INSERT.equals(localTrabalhoView.getTpAction())) {
				SrhPessoaPublicaLocalTrabalhoModel model = new SrhPessoaPublicaLocalTrabalhoModel();
				LocalModel local = new LocalBO(dao).getLocalPorEntidade(localTrabalhoView.getCodLocal());
				if (local==null) {
					throw new ExceptionBusiness("Local de trabalho não encontrado.");
				}
				model.setDataInicio(localTrabalhoView.getDataInicio());
				model.setDataFim(localTrabalhoView.getDataFim());
				model.setPessoaPublica(servidor);
				model.setLocal(local);
				dao.inserir(model);
			} else if(TpActionType.UPDATE.equals(localTrabalhoView.getTpAction())) {
				SrhPessoaPublicaLocalTrabalhoModel model = (SrhPessoaPublicaLocalTrabalhoModel) dao.find(SrhPessoaPublicaLocalTrabalhoModel.class,localTrabalhoView.getIdPessoaPublicaLocalTrabalho());
				if(!Objects.equals(model.getPessoaPublica().getIdPessoaPublica(), servidor.getIdPessoaPublica())) {
					throw new ExceptionBusiness("Erro ao atualizar local trabalho.");
				}
				LocalModel local = new LocalBO(dao).getLocalPorEntidade(localTrabalhoView.getCodLocal());
				if (local==null) {
					throw new ExceptionBusiness("Local de trabalho não encontrado.");
				}
				model.setLocal(local);
				model.setDataInicio(localTrabalhoView.getDataInicio());
				model.setDataFim(localTrabalhoView.getDataFim());
				dao.atualizar(model);
			} else if(TpActionType.DELETE.equals(localTrabalhoView.getTpAction())) {
				if(localTrabalhoView.getIdPessoaPublicaLocalTrabalho()==null) {
					continue;
				}
				
				SrhPessoaPublicaLocalTrabalhoModel model =(SrhPessoaPublicaLocalTrabalhoModel) dao.find(SrhPessoaPublicaLocalTrabalhoModel.class, localTrabalhoView.getIdPessoaPublicaLocalTrabalho());
				if(!Objects.equals(model.getPessoaPublica().getIdPessoaPublica(), servidor.getIdPessoaPublica())) {
					throw new ExceptionBusiness("Erro ao excluir local trabalho.");
				}
				dao.excluir(model);
			}
		}
	}

	/**
	 * Lists people of a local de exercício who have a budget row for the given competência in the
	 * exercício taken from that local's key, all within the session's entidade.
	 */
	public List<SrhPessoaPublicaModel> getMatriculasPorLocalExercicioEhCompetenciaComOrcamento(int idLocalExercicio, Integer idCompetencia) {
		
		Scp55LocalExercicioModel localExercicio = (Scp55LocalExercicioModel) dao.find(Scp55LocalExercicioModel.class, idLocalExercicio);
		
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT pp FROM SrhPessoaPublicaModel pp");
		consulta.concatenar(" JOIN pp.entidade enti");
		consulta.concatenar(" JOIN pp.localExercicio le");
		consulta.concatenar(" WHERE le.idLocalExercicio = ?");
		consulta.adicionarParametro(idLocalExercicio);
		
		consulta.concatenar(" AND EXISTS(");
		consulta.concatenar("                SELECT 1 FROM SrhPessoaPublicaOrcamentoModel ppo");
		consulta.concatenar("                JOIN ppo.pessoaPublica mat");
		consulta.concatenar("                JOIN ppo.competencia comp");
		consulta.concatenar("                WHERE mat.idPessoaPublica = pp.idPessoaPublica");
		consulta.concatenar("                AND ppo.exercicio = ?");
		consulta.adicionarParametro(localExercicio.getExercicio().getPk().getExercicio());
		consulta.concatenar("                AND comp.idCompetencia = ?");
		consulta.adicionarParametro(idCompetencia);
		consulta.concatenar("               )");
		
		consulta.concatenar(" AND enti.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		
		return dao.search(SrhPessoaPublicaModel.class, consulta);
	}
	
	/**
	 * Lists every person of the entidade at this local de exercício, with no situation filter.
	 */
	public List<SrhPessoaPublicaModel> getMatriculasPorLocalExercicio(int idLocalExercicio) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" select pp from SrhPessoaPublicaModel pp");
		consulta.concatenar(" inner join pp.entidade enti");
		consulta.concatenar(" inner join pp.localExercicio le");
		consulta.concatenar(" where le.idLocalExercicio = ?");
		consulta.adicionarParametro(idLocalExercicio);
		consulta.concatenar(" and enti.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		return dao.search(SrhPessoaPublicaModel.class, consulta);
	}
	
	/**
	 * Lists the entidade's reajuste groups.
	 */
	public List<SrhGrupoReajusteModel> listarGruposReajustePorEntidade() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" select reajuste from SrhGrupoReajusteModel reajuste");
		consulta.concatenar(" where reajuste.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		return dao.search(SrhGrupoReajusteModel.class, consulta);
	}

	/**
	 * True when at least one link names this person as the supervisor; the count is not restricted
	 * by entidade.
	 */
	public boolean possuiSubordinadoVinculado(Integer idPessoaPublica) {
		Number quantidadeTotal = null;
		ConsultaComParametros quantidade = new ConsultaComParametros(Number.class);
		quantidade.concatenar(" SELECT COUNT(supervisorPessoaPublica) ");
		quantidade.concatenar(" FROM SrhSupervisorPessoaPublicaModel supervisorPessoaPublica ");
		quantidade.concatenar(" JOIN supervisorPessoaPublica.supervisor supervisor ");
		quantidade.concatenar(" WHERE supervisor.idPessoaPublica = :idPessoaPublica ");
		quantidade.adicionarParametro("idPessoaPublica", idPessoaPublica);

		quantidadeTotal = (Number) dao.buscarResultadoUnico(quantidade);
		return quantidadeTotal.intValue() > 0;
	}

	/**
	 * Returns no messages when the cargo needs no formação, and an error when no person is given
	 * or the person has none. Otherwise it compares codFormacao numerically and accepts any level
	 * at or above the cargo's. For example, if the cargo needs code 3, a person with 4 passes and
	 * a person with 2 gets the minimum-formação message.
	 */
	public EsMensagens validarFormacaoCargoFormacaoPessoaFisica(Integer codPessoa, Integer idSrhCargo) {
		EsMensagens esMensagens = new EsMensagens();
		
		SrhCargoModel cargo = (SrhCargoModel) dao.find(SrhCargoModel.class, idSrhCargo);
		if (cargo.getFormacao() == null) {
			return esMensagens;
		} else if(codPessoa == null) {
			esMensagens.adicionarNovoErroNaoNulo("Pessoa");
			return esMensagens;
		}
		
		PessoaFisicaModel pessoaFisca = new SrhPessoaFisicaBO(dao).getPessoaFisicaByCodigoFromBaseGeral(codPessoa);
		
		StringBuilder msg = new StringBuilder();
		if (pessoaFisca.getFormacao() == null) {
			msg.append("O cargo ");
			msg.append(cargo.getNrCargo() + cargo.getNmCargo());
			msg.append(" exige Formação ");
			msg.append(cargo.getFormacao().getNome());
			msg.append(" e a pessoa física não contém Formação cadastrada");
			esMensagens.adicionarNovoErro(msg.toString());
			return esMensagens;
		} else if (pessoaFisca.getFormacao().getCodFormacao() >= cargo.getFormacao().getCodFormacao()) {
			return esMensagens;
		} else {
			msg.append("Formação mínima exigida pelo cargo é ");
			msg.append(cargo.getFormacao().getNome());
			msg.append(" e a pessoa possui Formação ");
			msg.append(pessoaFisca.getFormacao().getNome());
			esMensagens.adicionarNovoErro(msg.toString());
			return esMensagens;
		}
	}

	/**
	 * Projects matching people straight into DTOs through a constructor expression, filtered by
	 * entidade and CPF. ATIVO drops anyone with a rescisão without reintegração, or a retirement
	 * or pension end, up to the competência's last day at 23:59. NAO_ATIVO keeps only those with
	 * such an event from its first day at 00:00 onward. Any other value applies no situation
	 * filter.
	 */
	public List<PessoaPublicaImportacaoDiariaContabilidadeDTO> obterListaPessoaPublicasParaImportacaoDiariaContabilidade(
			Collection<String> collectionCpf, TpSituacaoAtivoInativoPessoaPublicaType tpSituacaoPessoaPublica , SrhCompetenciaModel competencia) {

		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT new ");
		consulta.concatenar(PessoaPublicaImportacaoDiariaContabilidadeDTO.class.getName());
		consulta.concatenar(" ( ");
		consulta.concatenar("   pessoaPublica.idPessoaPublica, ");
		consulta.concatenar("   pessoaPublica.matricula, ");
		consulta.concatenar("   pessoaFisica.nome, ");
		consulta.concatenar("   pessoaFisica.cpf, ");
		consulta.concatenar("   pessoaPublica.tipoPessoaPublica, ");
		consulta.concatenar("   pessoaPublica.dataInicio ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar("   JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar("   JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     entidade.codEntidade = :codEntidade");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		// A null or empty CPF collection makes the query match nothing instead of everything.
		adicionarFiltroCpfEmBlocos(consulta, collectionCpf);

		if (TpSituacaoAtivoInativoPessoaPublicaType.ATIVO.equals(tpSituacaoPessoaPublica)) {
			// ================== SITUAÇÃO: ATIVO ==================
			// Regras: Não pode ter demissão sem reintegração, término de pensão ou de aposentadoria até o último dia da competência
			
			consulta.concatenar(" AND NOT EXISTS ( ");
			consulta.concatenar("   SELECT 1 FROM SrhRescisaoModel rm ");
			consulta.concatenar("   JOIN rm.pessoaPublica rPublica ");
			consulta.concatenar("   WHERE rPublica.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("     AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
			consulta.concatenar("\t  AND rm.dtRescisao <= :ultimaDataCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.concatenar(" AND NOT EXISTS ( ");
			consulta.concatenar("  SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
			consulta.concatenar("  WHERE terminoAposentadoria.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("  AND terminoAposentadoria.dtTermino <= :ultimaDataCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.concatenar(" AND NOT EXISTS ( ");
			consulta.concatenar("  SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
			consulta.concatenar("  WHERE terminoPensao.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("  AND terminoPensao.dtTermino <= :ultimaDataCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.adicionarParametro("ultimaDataCompetencia", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
			
		} else if (TpSituacaoAtivoInativoPessoaPublicaType.NAO_ATIVO.equals(tpSituacaoPessoaPublica)) {
			// ================== SITUAÇÃO: NÃO ATIVO ==================
			// Regras: Deve ter pelo menos UMA das condições abaixo:
			// 1- A demissão existe sem reintegração, com data a partir do primeiro dia da competência.
			// 2- O término da aposentadoria existe com data a partir do primeiro dia da competência.
			// 3- O término da pensão existe com data a partir do primeiro dia da competência.
			
			// O bloco abaixo garante que pelo menos um SrhRescisaoModel atenda à regra 1
			consulta.concatenar(" AND ( EXISTS ( ");
			consulta.concatenar("   SELECT 1 FROM SrhRescisaoModel rm ");
			consulta.concatenar("   JOIN rm.pessoaPublica rPublica ");
			consulta.concatenar("   WHERE rPublica.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("     AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
			consulta.concatenar("     AND rm.dtRescisao >= :primeiroDiaCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.concatenar(" OR EXISTS ( ");
			consulta.concatenar("  SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
			consulta.concatenar("  WHERE terminoAposentadoria.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("  AND terminoAposentadoria.dtTermino >= :primeiroDiaCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.concatenar(" OR EXISTS ( ");
			consulta.concatenar("  SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
			consulta.concatenar("  WHERE terminoPensao.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("  AND terminoPensao.dtTermino >= :primeiroDiaCompetencia ");
			consulta.concatenar(" ) ) ");
			
			consulta.adicionarParametro("primeiroDiaCompetencia", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
		}

		return dao.buscar(consulta);
	}

	/**
	 * Splits the CPFs into blocks of 500, each bound as its own list parameter and joined with OR
	 * inside one parenthesis, so no IN list exceeds 500 entries. For example, 1,200 CPFs give
	 * bloco_cpf_0 and bloco_cpf_1 with 500 each and bloco_cpf_2 with 200.
	 */
	private void adicionarFiltroCpfEmBlocos(ConsultaComParametros consulta, Collection<String> cpfs) {
		if (cpfs == null || cpfs.isEmpty()) {
			consulta.concatenar(" AND 1 = 2 ");
		} else {
			final int TAMANHO_BLOCO = 500;

			List<String> listaCpfs = new ArrayList<>(cpfs);
			consulta.concatenar(" AND ( ");
			int contadorBloco = 0;
			for (int i = 0; i < listaCpfs.size(); i += TAMANHO_BLOCO) {
				if (contadorBloco > 0) {
					consulta.concatenar(" OR ");
				}

				int fim = Math.min(i + TAMANHO_BLOCO, listaCpfs.size());
				List<String> bloco = listaCpfs.subList(i, fim);
				String nomeParametro = "bloco_cpf_" + contadorBloco;

				consulta.concatenar(" pessoaFisica.cpf IN (:" + nomeParametro + ") ");
				consulta.adicionarParametro(nomeParametro, bloco);

				contadorBloco++;
			}
			consulta.concatenar(" ) ");
		}
	}

    /**
     * Loads the person by matrícula, excluding any término of aposentadoria or pensão. The person
     * is then kept only if active in the current competência or still tied to it through a
     * rescisão, as decided below.
     */
    public SrhPessoaPublicaModel getPessoaPublicaByMatriculaSemRescisaoCompetenciaAnterior(
            Integer matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" select ");
        consulta.concatenar("   pp ");
        consulta.concatenar(" from ");
        consulta.concatenar("   SrhPessoaPublicaModel pp ");
        consulta.concatenar(" where ");
        consulta.concatenar("   pp.entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" and pp.matricula = ?");
        consulta.adicionarParametro(matricula);
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("				SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
        consulta.concatenar("				WHERE terminoAposentadoria.aposentado.idPessoaPublica = pp.idPessoaPublica");
        consulta.concatenar(" )");
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("				SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
        consulta.concatenar("				WHERE terminoPensao.pensionista.idPessoaPublica = pp.idPessoaPublica");
        consulta.concatenar(" )");
        SrhPessoaPublicaModel pessoaPublica = (SrhPessoaPublicaModel) dao.buscaResultadoUnico(SrhPessoaPublicaModel.class,
                consulta);
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        return obterPessoaPublicaAtivaOuComRescisaoRescisaoComplementarNaCompetencia(pessoaPublica, competenciaAtual);
    }

    /**
     * Lists people with a carga horária who started by the competência's last day and have no
     * rescisão without reintegração by then. Unless a salary projection is requested, anyone who
     * already has an uncancelled calculation of the given type in this competência is left out.
     */
    public List<SrhPessoaPublicaModel> obterListaPessoaPublicasComCargaHoraria(SrhCompetenciaModel competencia,
                                                                               TpCalculoType tpCalculo, CalculoMensalFiltroTelaModelView calculoMensalFiltroTela) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar("   JOIN pessoaPublica.cargaHoraria cargaHoraria ");
        consulta.concatenar("   JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND pessoaPublica.dataInicio <= :dataBase ");
        // Drops anyone with a rescisao on or before the last day of the competencia. The LEFT
        // JOIN on reintegracaoMatricula together with the IS NULL test counts only rescisoes
        // that have no reintegracao.
        consulta.concatenar(" AND NOT EXISTS (");
        consulta.concatenar("		SELECT 1 FROM SrhRescisaoModel rescisao	");
        consulta.concatenar("   	LEFT JOIN rescisao.reintegracaoMatricula reintegracaoMatricula");
        consulta.concatenar("   	JOIN rescisao.pessoaPublica pessoaPublica2");
        consulta.concatenar("		WHERE pessoaPublica2.idPessoaPublica = pessoaPublica.idPessoaPublica ");
        consulta.concatenar("		AND rescisao.dtRescisao <= :dataBase	");
        consulta.concatenar("		AND reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
        consulta.concatenar(") ");
        // The competência and calculation-type parameters are bound only together with the clause
        // that uses them.
        if (calculoMensalFiltroTela == null || !calculoMensalFiltroTela.getEhProjecaoSalarial()) {
            consulta.concatenar(" AND NOT EXISTS ( ");
            consulta.concatenar(" 		SELECT 1 FROM SrhCalculoModel calculo ");
            consulta.concatenar("   	JOIN calculo.execucao execucao");
            consulta.concatenar("   	JOIN calculo.competencia competencia");
            consulta.concatenar("   	WHERE competencia.idCompetencia = :idCompetencia ");
            consulta.concatenar("   	AND execucao.dataCancelamento IS NULL");
            consulta.concatenar("   	AND calculo.tpCalculo = :tpCalculo ");
            consulta.concatenar("   	AND calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
            consulta.concatenar(" ) ");
            consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
            consulta.adicionarParametro("tpCalculo", tpCalculo);
        }
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("dataBase", competencia.getUltimoDia());
        return dao.buscar(consulta);
    }

    /**
     * Decides for one person. No rescisão as of the competência's first day means active, and so
     * does a rescisão whose reintegração is active on the last day. Otherwise the person is kept
     * when a complementary rescisão falls inside the competência; only when that collection is
     * null is the rescisão's own date checked instead. Anything else gives null.
     */
    private SrhPessoaPublicaModel obterPessoaPublicaAtivaOuComRescisaoRescisaoComplementarNaCompetencia(
            SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competenciaAtual) {
        if (pessoaPublica == null) {
            return null;
        }
        SrhRescisaoModel rescisao = pessoaPublica.getRescisao(competenciaAtual.getPrimeiroDia());
        if (rescisao == null) {
            return pessoaPublica;
        }
        if (rescisao.getReintegracaoMatricula() != null &&
                rescisao.getReintegracaoMatricula().estaAtivaNaData(competenciaAtual.getUltimoDia())) {
            return pessoaPublica;
        }
        /* Caso possua rescisão verifica nas rescisões complementares */
        Periodo periodo = new Periodo(competenciaAtual.paraCompetencia());
        // An empty, non-null complementar collection checks nothing and leads to null.
        if (rescisao.getRescisoesComplementares() != null) {
            for (SrhRescisaoCompModel resCom : rescisao.getRescisoesComplementares()) {
                if (periodo.aDataEstaNoPeriodo(resCom.getDtRescisaoComp())) {
                    return pessoaPublica;
                }
            }
        } else {
            if (periodo.aDataEstaNoPeriodo(rescisao.getDtRescisao())) {
                return pessoaPublica;
            }
        }

        return null;
    }

    /**
     * DELETE reloads the row by id and excludes it if found, and blank rows are ignored. INSERT
     * builds a new row with the ocupação and an optional cargo. UPDATE, and IGNORE rows that carry
     * an id, reload the row and overwrite every field. Because && binds tighter than ||, the id
     * check applies only to IGNORE.
     */
    private void executeFuncaoCbo(SrhServidorModel servidor,
                                  List<PessoaPublicaFuncaoCboModelView> listPessoaPublicaFuncaoCbo) {
        SrhCargoModel cargo;
        CboOcupacaoModel ocupacao;
        SrhPessoaPublicaCboModel model;

        if (listPessoaPublicaFuncaoCbo != null && !listPessoaPublicaFuncaoCbo.isEmpty()) {
            for (PessoaPublicaFuncaoCboModelView modelView : listPessoaPublicaFuncaoCbo) {
                model = new SrhPessoaPublicaCboModel();
                if (TpActionType.DELETE.equals(modelView.getTpAction())) {
                    if (modelView.getIdPessoaPublicaCbo() == null) {
                        continue;
                    }
                    model = (SrhPessoaPublicaCboModel) dao.find(SrhPessoaPublicaCboModel.class,
                            modelView.getIdPessoaPublicaCbo());
                    if (model != null) {
                        dao.excluir(model);
                    }
                } else if (!modelView.ehLinhaEmBranco()) {
                    ocupacao = (CboOcupacaoModel) dao.find(CboOcupacaoModel.class, modelView.getIdOcupacao());
                    cargo = null;
                    if (modelView.getIdSrhCargo() != null) {
                        cargo = (SrhCargoModel) dao.find(SrhCargoModel.class, modelView.getIdSrhCargo());
                    }
                    if (TpActionType.INSERT.equals(modelView.getTpAction())) {
                        model.setPessoaPublica(servidor);
                        model.setDescricaoFuncao(modelView.getDescricaoFuncao());
                        model.setOcupacao(ocupacao);
                        model.setDataInicio(modelView.getDataInicio());
                        model.setDataFim(modelView.getDataFim());
                        model.setCargo(cargo);
                        dao.inserir(model);
                    } else if (TpActionType.UPDATE.equals(modelView.getTpAction()) || TpActionType.IGNORE
                            .equals(modelView.getTpAction()) && modelView.getIdPessoaPublicaCbo() != null) {
                        model = (SrhPessoaPublicaCboModel) dao.find(SrhPessoaPublicaCboModel.class,
                                modelView.getIdPessoaPublicaCbo());
                        model.setPessoaPublica(servidor);
                        model.setDescricaoFuncao(modelView.getDescricaoFuncao());
                        model.setOcupacao(ocupacao);
                        model.setDataInicio(modelView.getDataInicio());
                        model.setDataFim(modelView.getDataFim());
                        model.setCargo(cargo);
                        dao.atualizar(model);
                    }
                }
            }
        }
    }

    /**
     * Gathers every matrícula and autônomo of the pessoa física in this entidade into views built
     * against the current IRRF table, read over a fresh Conexao; only matrículas get a situation
     * label. Any error inside the try is wrapped as an IRRF read failure.
     */
    public FormularioMatriculasDaMesmaPessoaFisica carregaListaMatriculasDaMesmaPessoa(Integer codPessoa) {
        FormularioMatriculasDaMesmaPessoaFisica formulario = new FormularioMatriculasDaMesmaPessoaFisica();
        List<PessoPublicaDetalheImpostoRendaSimplificadoModelView> matriculas = new ArrayList<>();

        List<SrhPessoaPublicaModel> matriculasDaPessoaFisica = obterMatriculasPessoaFisica(codPessoa);
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

        try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
            SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(dao.getAuxSession()).buscarSrhImpostoRendaPfVigente(
                    conexao);

            for (SrhPessoaPublicaModel pessoaPublica : matriculasDaPessoaFisica) {
                PessoPublicaDetalheImpostoRendaSimplificadoModelView ppModelView = new PessoPublicaDetalheImpostoRendaSimplificadoModelView(
                        pessoaPublica, tabelaIRRF);
                ppModelView.setSituacao(obterSituacaoPP(pessoaPublica, competenciaAtual));
                matriculas.add(ppModelView);
            }

            List<SrhAutonomoModel> autonomosDaPessoaFisica = obterAutonomosDaPessoaFisica(codPessoa);
            for (SrhAutonomoModel autonomo : autonomosDaPessoaFisica) {
                PessoPublicaDetalheImpostoRendaSimplificadoModelView ppModelView = new PessoPublicaDetalheImpostoRendaSimplificadoModelView(
                        autonomo, tabelaIRRF);
                matriculas.add(ppModelView);
            }

            formulario.setMatriculasDaPessoaFisica(matriculas);
        } catch (Exception e) {
            throw new ExceptionBusiness("Erro ao ler tabela IRRF [SRH].", e);
        }

        return formulario;
    }

    /**
     * "Ativo" when getRescisao finds none for the competência's first day, otherwise "Não ativo".
     */
    private String obterSituacaoPP(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia) {
        /* Ativo */
        if (pessoaPublica.getRescisao(competencia.getPrimeiroDia()) == null) {
            return "Ativo";
        }

        return "Não ativo";
    }

    /**
     * Every matrícula of the pessoa física in the entidade, whatever its situation.
     */
    public List<SrhPessoaPublicaModel> obterMatriculasPessoaFisica(Integer codPessoa) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND pessoaPublica.pessoaFisica.codPessoa = :codPessoa ");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("codPessoa", codPessoa);
        return dao.buscar(consulta);
    }

    /**
     * Every autônomo record of the pessoa física in the entidade.
     */
    private List<SrhAutonomoModel> obterAutonomosDaPessoaFisica(Integer codPessoa) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhAutonomoModel.class);
        consulta.concatenar(" SELECT autonomo FROM SrhAutonomoModel autonomo");
        consulta.concatenar(" JOIN autonomo.entidade entidade");
        consulta.concatenar(" JOIN autonomo.pessoaFisica pessoaFisica");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa");

        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("codPessoa", codPessoa);

        return dao.buscar(consulta);
    }

    /**
     * Fetch-joins the rescisões, so callers can read them without further queries; with a
     * collection fetch, a person may appear once per rescisão. When idPessoaPublica is given, that
     * matrícula is excluded.
     */
    public List<SrhPessoaPublicaModel> buscarComissionadosPorPessoaFisica(Integer codPessoa, Integer idPessoaPublica) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pessoaPublica  ");
        consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar(" LEFT JOIN FETCH pessoaPublica.rescisoes rescisoes ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa");
        consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :tipoPessoaPublica");

        if (idPessoaPublica != null) {
            consulta.concatenar(" AND pessoaPublica.idPessoaPublica <> :idPessoaPublica ");
            consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
        }

        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("codPessoa", codPessoa);
        consulta.adicionarParametro("tipoPessoaPublica", TipoPessoaPublicaType.COMISSIONADO);

        return dao.buscar(consulta);
    }

    /**
     * Applies the same active rule as getPessoasPublicasAtivasSearch, but for the competência
     * containing dataBase rather than the current one.
     */
    public List<SrhPessoaPublicaModel> obterMatriculasAtivasPessoaFisica(Integer codPessoa, Date dataBase) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pp FROM SrhPessoaPublicaModel pp ");
        consulta.concatenar(" JOIN pp.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND pp.pessoaFisica.codPessoa = :codPessoa ");
        consulta.concatenar(" AND NOT EXISTS (");
        consulta.concatenar("   SELECT 1 FROM SrhRescisaoModel r ");
        consulta.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
        consulta.concatenar("   AND r.dtRescisao <= :primeiroDia ");
        consulta.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
        // se existe reintegração mas não está ativa na competência, leva em
        // consideração que a matrícula está inativa
        consulta.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhReintegracaoMatriculaModel reintegracao ");
        consulta.concatenar("       JOIN reintegracao.rescisao rescisaoReintegrada ");
        consulta.concatenar("       WHERE rescisaoReintegrada.idRescisao = r.idRescisao");
        consulta.concatenar("       AND reintegracao.dataFinanceira >= :primeiroDia ");
        consulta.concatenar("     ) ");
        consulta.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhRescisaoCompModel complementar ");
        consulta.concatenar("       JOIN complementar.rescisao rescisaoComplementar ");
        consulta.concatenar("       WHERE rescisaoComplementar.idRescisao = r.idRescisao ");
        consulta.concatenar("       AND complementar.dtRescisaoComp BETWEEN :primeiroDia AND :ultimoDia");
        consulta.concatenar("     ) ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("				SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
        consulta.concatenar("				WHERE terminoAposentadoria.aposentado.idPessoaPublica = pp.idPessoaPublica");
        consulta.concatenar(" )");
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("				SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
        consulta.concatenar("				WHERE terminoPensao.pensionista.idPessoaPublica = pp.idPessoaPublica");
        consulta.concatenar(" )");
        // The competência is resolved from dataBase, and its first and last days bind the rescisão
        // and complementar conditions above.
        SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(dataBase);
        consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
        consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("codPessoa", codPessoa);
        return dao.buscar(consulta);
    }

    /**
     * Finds the accumulation rows whose pessoaPublica side, not the nomeada side, has this
     * matrícula in the entidade.
     */
    public List<SrhAcumulaPessoaPublicaNomeadaModel> obterListaAcumulaPessoaPublicaNomeadaModel(Integer matricula) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhAcumulaPessoaPublicaNomeadaModel.class);
        consulta.concatenar(" SELECT ");
        consulta.concatenar("   acumulaPessoaPublica ");
        consulta.concatenar(" FROM");
        consulta.concatenar("   SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublica");
        consulta.concatenar("   JOIN acumulaPessoaPublica.pessoaPublica pessoaPublica");
        consulta.concatenar("   JOIN pessoaPublica.entidade entidade");
        consulta.concatenar("  WHERE");
        consulta.concatenar("    entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" AND acumulaPessoaPublica.pessoaPublica.matricula = :matricula ");
        consulta.adicionarParametro("matricula", matricula);
        return dao.buscar(consulta);
    }
}

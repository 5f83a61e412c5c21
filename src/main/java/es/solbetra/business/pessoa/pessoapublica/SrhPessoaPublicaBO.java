package es.solbetra.business.pessoa.pessoapublica;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TrataExcecao;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.ServidorModel;
import es.solbetra.business.pessoa.autonomo.AutonomoBO;
import es.solbetra.business.pessoa.supervisorpessoapublica.SupervisorPessoaPublicaBO;
import es.solbetra.business.servidor.ServidorControlador;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EsocialRescisaoValidador;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.beneficiariobeneficio.exclusao.EsocialExclusaoBeneficiarioBeneficioDTO;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.semvinculo.exclusao.EsocialExclusaoSemVinculoDTO;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhSupervisorPessoaPublicaModel;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.pessoa.publica.SrhDadosCessaoPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoriaHistorioValorModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaValorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.List;

/**
 * Business operations for a pessoa pública: checks that a matrícula is free in this entidade and
 * deletes aposentado, conselheiro, estagiário, pensionista and servidor records with their
 * dependent rows, then notifies eSocial.
 */
public class SrhPessoaPublicaBO {
	
	private DaoBase dao;
	private Integer resultSize;
	
	public SrhPessoaPublicaBO(AuxSessionModel auxSession ,Conexao conexao) {
		this.dao = new DaoBase(conexao,auxSession);
	}


	public SrhPessoaPublicaBO(DaoBase dao) {
		this.dao = dao;
	}


	/**
	 * Throws ExceptionBusiness when the matrícula already belongs to a pessoa pública or to an
	 * autônomo of the session's entidade; it returns normally only when both lookups find nothing.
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
	 * Returns null when no ServidorModel has this matrícula in the entidade, and returns it when
	 * it belongs to codPessoa. Throws when it belongs to another pessoa física. Both Integers are
	 * unboxed, so a null codPessoa throws.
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
	 * Looks up the ServidorModel for the matrícula, limited to the session's entidade; expects at
	 * most one match.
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
		SrhAposentadoModel aposentado = dao.find(SrhAposentadoModel.class, idAposentado);
		// The DTO is built before anything is deleted because it reads CPF, name and matrículas
		// from the entity and its pessoa física, which may not be readable once the row is gone.
		EsocialExclusaoBeneficiarioBeneficioDTO dtoParaPossivelExclusaoAposentado = montarDtoExclusaoAposentadoEsocial(aposentado);
		// Dependency validation runs before the transaction opens, so a rejected deletion leaves
		// no transaction to roll back.
		new ValidarExclusaoDePessoaPublicaBO(dao).validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(aposentado.getMatricula());
		dao.beginTransaction();
		try {
			// Child rows go first and the aposentado itself is deleted last, so no dependent row
			// still points to it when it is removed.
			removerCalculosExcluidosPorMatricula(aposentado);
			deleteFormaPagamentoAposentado(aposentado);
			//deletar valor aposentado
			if(aposentado.getValores() != null) {
				for(SrhAposentadoriaHistorioValorModel valor : aposentado.getValores()) {
					dao.delete(valor);
				}
				// The collection is cleared after deleting its elements so the entity no longer
				// holds references to removed rows before it is deleted.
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
			
			dao.delete(aposentado);
			// excluirDadosServidor runs inside the same transaction, so its changes commit or roll
			// back together with the deletion.
			new ServidorControlador(dao).excluirDadosServidor(aposentado.getMatricula());
			dao.commitTransaction();
		}catch(Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao excluir Aposentado.",e);
		}
		// The eSocial notice runs only after commit and outside the try, so a failed send never
		// rolls back the deletion, and a failed deletion never sends a notice.
		enviarExclusaoAposentadoEsocial(dtoParaPossivelExclusaoAposentado,aposentado.getIdPessoaPublica(),dao.getAuxSession());
	}
	
	private void enviarExclusaoAposentadoEsocial(EsocialExclusaoBeneficiarioBeneficioDTO dto, Integer idPessoaPublica,  AuxSessionModel auxSession) {
		// Failures here are only printed; the caller gets no error when the validator or the send
		// throws.
		try(Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())){
			// The notice is sent only when the validator accepts this idPessoaPublica as an
			// aposentado; otherwise nothing is sent.
			if(new EsocialRescisaoValidador(auxSession).deveEnviar(idPessoaPublica, TipoPessoaPublicaType.APOSENTADO, conexao)) {
				new IntegracaoSrhEsocial(auxSession).enviaDados(TipoEnvioEsocialType.BENEFICIARIO_APOSENTADO, dto);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	private EsocialExclusaoBeneficiarioBeneficioDTO montarDtoExclusaoAposentadoEsocial(SrhAposentadoModel aposentado) {
		EsocialExclusaoBeneficiarioBeneficioDTO dto = new EsocialExclusaoBeneficiarioBeneficioDTO(aposentado.getPessoaFisica().getCpf(), aposentado.getMatriculaEsocial(), aposentado.getMatricula().toString());
			
		dto.setDescricao(aposentado.getMatricula()+" - "+aposentado.getPessoaFisica().getNome());
		dto.setIdSrh(aposentado.getIdPessoaPublica());
		dto.setExclusao(true);
		
		return dto;
	}

	//BLOCO CONSELHEIRO
	public void excluirConselheiro(int idConselheiro) {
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
    	// The conselheiro is sent without a deveEnviar check, unlike aposentado and pensionista.
    	enviarExclusaoConselheiroEsocial(conselheiro,dao.getAuxSession());
	}

	/**
	 * The DTO is built after deletion from the detached entity; any exception, including in
	 * building it, is only printed.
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
		enviarExclusaoEstagiarioEsocial(estagiario,dao.getAuxSession());
	}
	
	/**
	 * Same rule as the conselheiro notice: no validator check, and errors are only printed.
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
	 * Removes every supervisor link of this pessoa pública in the session's entidade; an empty
	 * list deletes nothing.
	 */
	private void excluirSupervisor(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhSupervisorPessoaPublicaModel> supervisores = new SupervisorPessoaPublicaBO(dao).getSupervisorPorPessoaPublica(pessoaPublica.getIdPessoaPublica(), dao.getAuxSession().getCodEntidade());
		for(SrhSupervisorPessoaPublicaModel spp : supervisores) {
			dao.delete(spp);	
		}
	}

	//BLOCO PENSIONISTA
	public void excluirPensionista(int idPensionista) {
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
		
		enviarExclusaoPensionistaEsocial(dtoParaPossivelExclusaoPensionista,pensionista.getIdPessoaPublica(),dao.getAuxSession());
	}
    
	private void enviarExclusaoPensionistaEsocial(EsocialExclusaoBeneficiarioBeneficioDTO dto, Integer idPessoaPublica, AuxSessionModel auxSession) {
		// The persistence context is cleared so the validator reads current database state instead
		// of the cached, now deleted, pensionista.
		dao.getEntityManager().clear();
		try(Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())){
			if(new EsocialRescisaoValidador(auxSession).deveEnviar(idPessoaPublica,TipoPessoaPublicaType.PENSIONISTA, conexao)) {
				new IntegracaoSrhEsocial(auxSession).enviaDados(TipoEnvioEsocialType.BENEFICIARIO_PENSIONISTA, dto);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private EsocialExclusaoBeneficiarioBeneficioDTO montarDtoExclusaoPensionistaEsocial(SrhPensionistaModel pensionista) {
		EsocialExclusaoBeneficiarioBeneficioDTO dto = new EsocialExclusaoBeneficiarioBeneficioDTO(pensionista.getPessoaFisica().getCpf(), pensionista.getMatriculaEsocial(), pensionista.getMatricula().toString());
			
		dto.setDescricao(pensionista.getMatricula()+" - "+pensionista.getPessoaFisica().getNome());
		dto.setIdSrh(pensionista.getIdPessoaPublica());
		dto.setExclusao(true);
		
		return dto;
	}

	//BLOCO SERVIDOR
	public void excluirServidor(int idServidor) {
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
			// Unlike the other helpers, this one receives the entity id passed in rather than
			// idPessoaPublica.
			excluirAdicionalTempoServico(idServidor);
			excluirAcumulaPessoaPublicasNomeadas(servidor.getIdPessoaPublica());
			excluirSupervisor(servidor);
			excluirLocalTrabalhoSecundario(servidor.getIdPessoaPublica());
			excluirPessoaPublicaVerba(servidor.getIdPessoaPublica());
			excluirLicencaPremioEmLote(servidor);
			excluirPlanoSaude(servidor);
			excluirAtuacaoPandemia(servidor);
			excluirDadosCessao(servidor);
			deleteConfiguracaoAvancoSalarial(servidor);
			excluirDadosPessoaPublicaCbo(servidor);
			dao.delete(servidor);
			new ServidorControlador(dao).excluirDadosServidor(servidor.getMatricula());
			dao.commitTransaction();
		}catch(Exception e) {
			dao.rollbackTransaction();
			// The message carries the root cause text, so a nested database error reaches the
			// caller readable.
			Throwable causaRaiz = TrataExcecao.pegarCausaRaiz(e);
			throw new ExceptionBusiness("Erro ao excluir servidor: " + causaRaiz.getMessage(),e);
		}
		enviarExclusaoServidorEsocial(servidor);
	}

	
	/**
	 * Does nothing when the CBO list is null; otherwise it deletes each entry and empties the
	 * list.
	 */
	private void excluirDadosPessoaPublicaCbo(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.getListPessoaPublicaFuncaoCbo() != null){
			for(SrhPessoaPublicaCboModel pessoaPublicaCbo : pessoaPublica.getListPessoaPublicaFuncaoCbo()){
				dao.excluir(pessoaPublicaCbo);
			}
			pessoaPublica.getListPessoaPublicaFuncaoCbo().clear();
		}
	}
	
	private void removerCalculosExcluidosPorMatricula(SrhPessoaPublicaModel pessoaPublica) {
		new RemoverCalculosCanceladosPorMatricula(dao).remover(pessoaPublica.getMatricula());
	}


	/**
	 * The reference is nulled and the pessoa pública updated before the cessão row is deleted, so
	 * the row is no longer referenced when it is removed. Does nothing when there is no cessão or
	 * its id is null.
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
	 * Deletes every verba of this pessoa pública whose entidade matches the session's; verbas of
	 * other entidades are left untouched.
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
}

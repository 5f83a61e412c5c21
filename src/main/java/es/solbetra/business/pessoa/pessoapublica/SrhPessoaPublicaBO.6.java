package es.solbetra.business.pessoa.pessoapublica;
import es.brucutu.business.ExceptionBusiness;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.AtualizarTipoCalculoImpostoRendaPorPessoaFisica;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.esocial.EsocialBO;
import es.solbetra.business.servidor.ServidorControlador;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar.ConselheiroTutelarCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.estagiario.EstagiarioCadastroModelView;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EsocialRescisaoValidador;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.beneficiariobeneficio.BeneficiarioBeneficioEsocialVO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.esocial.SrhEsocialTabela6Model;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class SrhPessoaPublicaBO {

	private DaoBase dao;

	/**
	 * Deletes each child row and then empties the in-memory list, so a later save of the servant
	 * does not try to persist or reattach removed rows. An empty list deletes nothing.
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
	 * Same pattern as the lote licence removal, for the health plan validity set.
	 */
	private void excluirPlanoSaude(SrhServidorModel servidor) {
		Set<SrhPessoaPlanoSaudeVigenciaModel> planoSaude = servidor.getPessoasPlanoSaudeVigencias();

		for (SrhPessoaPlanoSaudeVigenciaModel plano : planoSaude) {
			dao.delete(plano);
		}
		servidor.getPessoasPlanoSaudeVigencias().clear();
	}

	/**
	 * Same pattern, for the pandemic activity periods.
	 */
	private void excluirAtuacaoPandemia(SrhServidorModel servidor) {
		List<SrhPeriodoAtuacaoPandemiaModel> periodos = servidor.getListPeriodoAtuacaoPandemia();

		for (SrhPeriodoAtuacaoPandemiaModel periodo : periodos) {
			dao.delete(periodo);
		}
		servidor.getListPeriodoAtuacaoPandemia().clear();
	}

	/**
	 * Replace by delete-then-insert: the old rows must be gone before the new ones are inserted,
	 * or both sets would coexist.
	 */
	private void updateConfiguracaoAvancoSalarial(SrhServidorModel servidor) {
		deleteConfiguracaoAvancoSalarial(servidor);
		inserirConfiguracaoAvancoSalarial(servidor);
	}

	/**
	 * Same delete-then-insert replacement as for the salary advance configuration.
	 */
	private void updateVinculoConfiguracaoLicencaPremioEmLote(SrhServidorModel servidor) {
		deleteVinculoConfiguracaoLicencaPremioEmLote(servidor);
		inserirVinculoConfiguracaoLicencaPremioEmLote(servidor);
	}

	/**
	 * Removes every lote licence configuration linked to this servant by idPessoaPublica, whatever
	 * the in-memory list holds.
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
		// This first search result is discarded; the loop below runs the same query again to get
		// the rows it deletes.
		dao.search(SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel.class, consulta);

		for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel reg : dao
				.search(SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel.class, consulta)) {
			dao.excluir(reg);
		}
	}

	/**
	 * Upserts the link between the person and their current workplace, stamped with the last day
	 * of the current competence; an existing link only gets its date moved.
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
	 * Looks up by enrolment number and workplace, restricted to the session's entity so equal
	 * enrolment numbers in other entities are not matched. Expects at most one row.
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
	 * True only if the current competence has a homologated, non-cancelled termination calculation
	 * for this enrolment in the session's entity.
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

		// buscaResultadoUnico expects at most one match; more than one matching calculation would
		// not be handled here.
		SrhCalculoModel calculo = (SrhCalculoModel) dao.buscaResultadoUnico(SrhCalculoModel.class, consulta);
		if (calculo != null) {
			return true;
		}
		return false;
	}

	public void updateAposentado(SrhAposentadoModel aposentado,
								 List<PessoaPublicaFormaPagamentoModelView> formasPagamento,
								 List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa
	) {
		// Both checks run before the transaction starts, so a rejected update leaves nothing to
		// roll back.
		checkExistenciaCalculosNaoHomologados();

		checkMatriculaParaUpdate(aposentado);
		dao.beginTransaction();
		try {
			new ServidorControlador(dao).processarDadosServidor(aposentado);
			aposentado.setEntidade(dao.getAuxSession().getEntidade());
			executePlanoSaudeVigencia(aposentado);
			updateLocalExercicio(aposentado);
			// The merged instance returned by atualizar replaces the local reference, so the steps
			// below work on the managed entity and its generated state.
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
		// The eSocial send runs only after commit and outside the try, so a failure there never
		// rolls back the saved record; the send method swallows its own errors.
		enviarAposentadoEsocial(aposentado.getIdPessoaPublica());
	}

	private void enviarAposentadoEsocial(Integer idPessoaPublica) {
		// The persistence context is cleared so the eSocial payload is built from freshly read,
		// committed rows rather than entities still held from the update that just ran.
		dao.getEntityManager().clear();

		// The connection is closed by try-with-resources whether or not the record is sent.
		try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
			// Nothing is sent unless the validator approves sending for a retiree with this id.
			if (new EsocialRescisaoValidador(dao.getAuxSession())
					.deveEnviar(idPessoaPublica, TipoPessoaPublicaType.APOSENTADO, conexao)) {
				EsocialBO esocialBO = new EsocialBO();

				SrhAposentadoModel aposentadoModel = conexao.buscar(SrhAposentadoModel.class, idPessoaPublica);
				List<SrhEsocialTabela6Model> listaRegistrosTabela6Esocial = esocialBO
						.recuperarPaisesEsocialTabela6(conexao);
				Integer codEntidade = dao.getAuxSession().getEntidade().getCodEntidade();
				List<SrhPessoaPublicaModel> listaPessoaPublicaPorCodPessoa = esocialBO
						.listaPessoaPublicasComCategoriaAtivasPorCodPessoa(aposentadoModel.getPessoaFisica().getCodPessoa(),         		                             idPessoaPublica,         		                             codEntidade,         		                             conexao);
				// Tells whether the same natural person holds another active enrolment with a
				// bond, which the beneficiary payload needs.
				boolean possuiOutraMatriculaAtivaComVinculo = EsocialUtils
						.possuiTrabalhadorComVinculo(listaPessoaPublicaPorCodPessoa, idPessoaPublica);
				Date dataTerminoAposentadoria = esocialBO.obterDataTerminoAposentadoria(conexao,
						aposentadoModel.getIdPessoaPublica());
				BeneficiarioBeneficioEsocialVO vo = new BeneficiarioBeneficioEsocialVO(aposentadoModel,
						listaRegistrosTabela6Esocial, possuiOutraMatriculaAtivaComVinculo, dataTerminoAposentadoria);
				// The description is "matricula - nome", for example "1234 - Ana".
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
			executeDadosCessao(srhConselheiroTutelarModel, servidor.getDadosCessao());
			new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(srhConselheiroTutelarModel.getPessoaFisica().getCodPessoa(), servidor.getTipoCalculoImpostoRenda());
			executeCodigoAlternativoRraVinculado(servidor.getIdPessoaPublica(), servidor.getListVerbaAlternativa());
			// Here the entity is written last, after every related record; in updateEstagiario it
			// is written before the payment forms, so moving these steps can change what the later
			// steps see.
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

	public void updatePensionista(SrhPensionistaModel pensionista,
								  List<PessoaPublicaFormaPagamentoModelView> formasPagamento,
								  List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa
	) {
		checkExistenciaCalculosNaoHomologados();

		checkMatriculaParaUpdate(pensionista);

		dao.beginTransaction();

		try {
			new ServidorControlador(dao).processarDadosServidor(pensionista);
			// The entity is loaded by code here, while the other update methods take it straight
			// from the session; both must refer to the same codEntidade.
			EntidadeModel entidade = (EntidadeModel) dao.find(EntidadeModel.class, dao.getAuxSession().getCodEntidade());
			pensionista.setEntidade(entidade);
			executePlanoSaudeVigencia(pensionista);
			executeFormaPagamento(pensionista, formasPagamento);
			updateLocalExercicio(pensionista);
			// The income tax calculation type is read from the model here and in updateAposentado,
			// but from the view in updateConselheiroTutelar and updateEstagiario.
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
	 * Same post-commit flow as for retirees, but with the pensioner type and the pension end date,
	 * and without the other-bond check.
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

}

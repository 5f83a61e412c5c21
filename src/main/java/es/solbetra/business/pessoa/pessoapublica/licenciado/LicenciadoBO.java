/*
 * Keeps licenciado records, stored as SrhBeneficiarioModel with tipoPessoaPublica LICENCIADO, for
 * the session's entity: insert, update, delete, single lookup and filtered listing. Insert and
 * update each run in one dao transaction. They process the servidor data, build the model from the
 * view through instanciarLicenciado, then persist the model with its payment forms, exercise
 * location, per-calculation not-calculated verbas, income tax calculation type and alternative
 * verbas, and commit at the end. Any failure rolls back. Delete checks dependencies before opening
 * its transaction. When the system parameter asks for it, the matricula is generated as one above
 * the highest value in two tables.
 */
package es.solbetra.business.pessoa.pessoapublica.licenciado;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.BancoModel;
import es.solbetra.business.AtualizarTipoCalculoImpostoRendaPorPessoaFisica;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.pessoa.pessoapublica.ValidarExclusaoDePessoaPublicaBO;
import es.solbetra.business.servidor.ServidorControlador;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.business.verba.VerbaBO;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.licenciado.LicenciadoModelView;
import es.solbetra.controlador.lancamento.beneficiariolicenca.BeneficiarioLicencaModelView;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.SrhVerbaAlternativaNaoCalcularModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVinculoSiapType;

import java.util.Date;
import java.util.List;

/**
 * Holds no state besides the dao. Each helper BO is created per call over that same dao, so all of
 * them share its session and the transaction that insert, update and delete open.
 */
public class LicenciadoBO {

	private DaoBase dao;

	public LicenciadoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The beneficiary is loaded by the view's idPessoaPublica. The dependency check runs by its
	 * matricula before beginTransaction, so anything it throws propagates without any rollback.
	 */
	public void delete(LicenciadoModelView licenciado) {
		SrhBeneficiarioModel beneficiario = dao.find(SrhBeneficiarioModel.class, licenciado.getIdPessoaPublica());
		
		new ValidarExclusaoDePessoaPublicaBO(dao).validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(beneficiario.getMatricula());
		
		dao.beginTransaction();
		try {

			// The person's not-calculated verbas are removed first, then each payment form, and
			// only then the beneficiary row itself.
			deletarVerbasNaoCalcular(licenciado.getIdPessoaPublica());

			for (SrhFormaPagPessoaPublicaModel fp : beneficiario.getListaFormaPagamentoPessoaPublica()) {
				dao.delete(fp);
			}

			// The collection is detached after its rows were deleted one by one, so the
			// beneficiary no longer refers to those payment forms when it is deleted.
			beneficiario.setListaFormaPagamentoPessoaPublica(null);

			dao.delete(beneficiario);

			// Servidor data is removed by the view's matricula inside the same transaction, so a
			// failure there also undoes the beneficiary deletion.
			new ServidorControlador(dao).excluirDadosServidor( licenciado.getMatricula());

			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao excluir Licenciado.", e);
		}
	}

	/**
	 * Loads the SrhVerbaNaoCalcularModel rows of this person whose verba belongs to the session's
	 * entity and deletes each one. It opens no transaction of its own and relies on the caller's.
	 * An empty result deletes nothing.
	 */
	private void deletarVerbasNaoCalcular(Integer idPessoaPublica) {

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
	 * The filter view built from the BeneficiarioLicencaModelView carries only matricula and name,
	 * and getSrhBeneficiarioModel ignores the name. The lookup is therefore by entity and
	 * matricula alone.
	 */
	public SrhBeneficiarioModel getBeneficiarioLicenciado(BeneficiarioLicencaModelView beneficiario) {
		return getSrhBeneficiarioModel(instanciarLicenciadoModelViewComBeneficiarioLicencaModelView(beneficiario));
	}

	/**
	 * Converts the BeneficiarioLicencaModelView into a filter view and lists through
	 * listLicenciados, where both matricula and name apply.
	 */
	public List<SrhBeneficiarioModel> getListLicenciados(BeneficiarioLicencaModelView beneficiario) {
		return listLicenciados(instanciarLicenciadoModelViewComBeneficiarioLicencaModelView(beneficiario));
	}

	public TpConfiguracaoNumeroMatriculaAutoIncrementoType getParametroMatriculaAutomatica() {
		return new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();
	}

	/**
	 * The query is always restricted to the session's entity code. idPessoaPublica and matricula
	 * are added as conditions only when non-null, so a view with neither filters by entity alone.
	 * Unlike listLicenciados, it does not filter on tipoPessoaPublica. The single row comes from
	 * buscaResultadoUnico.
	 */
	public SrhBeneficiarioModel getSrhBeneficiarioModel(LicenciadoModelView licenciado) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   beneficiario ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhBeneficiarioModel beneficiario ");
		consulta.concatenar("     JOIN beneficiario.entidade entidade ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		if (licenciado.getIdPessoaPublica() != null) {
			consulta.concatenar(" AND beneficiario.idPessoaPublica = ? ");
			consulta.adicionarParametro(licenciado.getIdPessoaPublica());
		}
		if (licenciado.getMatricula() != null) {
			consulta.concatenar(" AND beneficiario.matricula = ?");
			consulta.adicionarParametro(licenciado.getMatricula());
		}
		return dao.buscaResultadoUnico(SrhBeneficiarioModel.class, consulta);
	}

	public void insert(LicenciadoModelView licenciado) {
		SrhPessoaPublicaBO ppBO = new SrhPessoaPublicaBO(dao);
		// The matricula is resolved, possibly replaced by an auto-incremented one, before the
		// existence check, so the check applies to the number that will be stored. Both steps run
		// outside the transaction.
		licenciado.setMatricula(getMatriculaPessoaPublica(licenciado.getMatricula()));
		ppBO.checkMatriculaExistenteSRH(licenciado.getMatricula());
		dao.beginTransaction();
		try {
			new ServidorControlador(dao).processarDadosServidor(licenciado);
			SrhBeneficiarioModel srhBeneficiarioModel = instanciarLicenciado(licenciado);
			srhBeneficiarioModel.setMatricula(licenciado.getMatricula());
			// The start date is the current moment only on insert. Update copies the persisted
			// value instead.
			srhBeneficiarioModel.setDataInicio(new Date());
			srhBeneficiarioModel.setAnotacao(licenciado.getAnotacao());
			// The instance returned by inserir is kept because the later steps read its
			// idPessoaPublica and pessoaFisica.
			srhBeneficiarioModel = dao.inserir(srhBeneficiarioModel);
			// executeFormaPagamento iterates the list directly, so the view must carry a non-null
			// payment form list.
			executeFormaPagamento(srhBeneficiarioModel, licenciado.getListaFormaPagamento());
			processarLocal(licenciado, srhBeneficiarioModel);
			// The matricula is copied back from the stored model because
			// processarCodigosVinculados looks the beneficiary up again through
			// getSrhBeneficiarioModel, which filters by the view's id and matricula.
			licenciado.setMatricula(srhBeneficiarioModel.getMatricula());
			processarCodigosVinculados(licenciado);
			new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao)
					.processar(srhBeneficiarioModel.getPessoaFisica().getCodPessoa(), licenciado.getTipoCalculoImpostoRenda());
			executeCodigoAlternativoRraVinculado(srhBeneficiarioModel.getIdPessoaPublica(), licenciado.getListVerbaAlternativa());
			dao.commitTransaction();
		} catch (RespostaIntegracaoWebException e) {
			if (dao.transacaoEstaAtiva())
				dao.rollbackTransaction();

			throw new RespostaIntegracaoWebException(e.getMessage());
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao inserir Licenciado", e);
		}
	}

	/**
	 * Replaces the person's alternative not-calculated verbas wholesale. Every existing row is
	 * deleted, then one row is inserted for each view entry whose isSelecionado is false. For
	 * example, entries A selected, B and C unselected leave exactly two rows, B and C. A null or
	 * empty list leaves the person with none.
	 */
	private void executeCodigoAlternativoRraVinculado(Integer idPessoaPublica, List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa) {

		// The person is loaded once and shared by every new row inserted below.
		SrhPessoaPublicaModel servidor = dao.buscar(SrhPessoaPublicaModel.class, idPessoaPublica);

		List<SrhVerbaAlternativaNaoCalcularModel> listVerbaAlternativaNaoCalcular = obterListVerbaAlternativaNaoCalcular(idPessoaPublica);

		if (listVerbaAlternativaNaoCalcular != null && listVerbaAlternativaNaoCalcular.size() > 0) {
			for (SrhVerbaAlternativaNaoCalcularModel vnc : listVerbaAlternativaNaoCalcular) {
				dao.delete(vnc);
			}
		}

		if (listVerbaAlternativa != null && listVerbaAlternativa.size() > 0) {
			for (VerbaAlternativaPessoaPublicaModelView verbaNaoCalcular : listVerbaAlternativa) {

				if (!verbaNaoCalcular.isSelecionado()) {

					SrhVerbaAlternativaModel verbaAlternativa = dao.buscar(SrhVerbaAlternativaModel.class, verbaNaoCalcular.getIdVerba());

					SrhVerbaAlternativaNaoCalcularModel vnc = new SrhVerbaAlternativaNaoCalcularModel();
					vnc.setVerbaAlternativa(verbaAlternativa);
					vnc.setPessoaPublica(servidor);
					dao.inserir(vnc);
				}
			}
		}
	}

	/**
	 * Uses the named-parameter ConsultaComParametros rather than the positional legacy query. It
	 * filters by person only, with no entity restriction.
	 */
	private List<SrhVerbaAlternativaNaoCalcularModel> obterListVerbaAlternativaNaoCalcular(Integer idPessoaPublica) {

		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAlternativaNaoCalcularModel.class);
		consulta.concatenar(" SELECT verbaNaoCalcular FROM SrhVerbaAlternativaNaoCalcularModel verbaNaoCalcular ");
		consulta.concatenar(" JOIN verbaNaoCalcular.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);

		return dao.buscar(consulta);
	}

	/**
	 * Always restricted to the session's entity and to tipoPessoaPublica LICENCIADO. A null view
	 * returns every licenciado of the entity.
	 */
	public List<SrhBeneficiarioModel> listLicenciados(LicenciadoModelView licenciado) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT ");
		consulta.concatenar("   licenciado");
		consulta.concatenar(" FROM");
		consulta.concatenar("   SrhBeneficiarioModel licenciado");
		consulta.concatenar("     JOIN licenciado.entidade entidade");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND licenciado.tipoPessoaPublica = ? ");
		consulta.adicionarParametro(TipoPessoaPublicaType.LICENCIADO);

		if (licenciado != null) {

			if (licenciado.getMatricula() != null) {
				consulta.concatenar(" AND licenciado.matricula = ?");
				consulta.adicionarParametro(licenciado.getMatricula());
			}
			// A name that TreatNull.getString reduces to empty adds no filter. Otherwise both
			// sides are uppercased, so matching ignores case, and the value passes through
			// TreatValueForSearchLike and adicionarParametroLikeFull before binding.
			if (!TreatNull.getString(licenciado.getNome()).isEmpty()) {
				consulta.concatenar("  AND UPPER(licenciado.pessoaFisica.nome) LIKE ? ");
				consulta.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(licenciado.getNome().toUpperCase()));
			}
		}

		return dao.search(SrhBeneficiarioModel.class, consulta);
	}

	public void update(LicenciadoModelView licenciado) {
		// The persisted record is read before the transaction only to preserve its start date.
		SrhBeneficiarioModel cadastroPersistido = getSrhBeneficiarioModel(licenciado);

		dao.beginTransaction();
		try {
			new ServidorControlador(dao).processarDadosServidor(licenciado);
			SrhBeneficiarioModel srhBeneficiarioModel = instanciarLicenciado(licenciado);
			srhBeneficiarioModel.setDataInicio(cadastroPersistido.getDataInicio());
			// Unlike insert, location, linked codes and health plan periods are processed before
			// dao.atualizar. Payment forms are processed afterwards, against the returned
			// instance.
			processarLocal(licenciado, srhBeneficiarioModel);
			processarCodigosVinculados(licenciado);
			// Health plan periods are handled only on update. Insert never calls this.
			processarPlanoSaudeVigencia(srhBeneficiarioModel, licenciado.getPlanosSaudeVigencias());
			srhBeneficiarioModel.setAnotacao(licenciado.getAnotacao());
			srhBeneficiarioModel = dao.atualizar(srhBeneficiarioModel);
			executeFormaPagamento(srhBeneficiarioModel, licenciado.getListaFormaPagamento());
			new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao)
					.processar(srhBeneficiarioModel.getPessoaFisica().getCodPessoa(), licenciado.getTipoCalculoImpostoRenda());
			executeCodigoAlternativoRraVinculado(srhBeneficiarioModel.getIdPessoaPublica(), licenciado.getListVerbaAlternativa());
			dao.commitTransaction();
		} catch (RespostaIntegracaoWebException e) {
			if (dao.transacaoEstaAtiva())
				dao.rollbackTransaction();

			throw new RespostaIntegracaoWebException(e.getMessage());
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar Licenciado", e);
		}
	}

	/**
	 * Applies each entry by its TpAction. INSERT creates a new period, UPDATE loads the period by
	 * id and overwrites its plan and dates, and DELETE finds it and excludes it. IGNORE, null and
	 * any other action are skipped, since equals is called on the constant. A null list returns
	 * without touching the model's collection.
	 */
	private void processarPlanoSaudeVigencia(SrhPessoaPublicaModel pessoaPublica, List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
		if (planosSaudeVigencias == null) {
			return;
		}

		for (PlanoDeSaudeVigenciaModelView planoSaudeVigencia : planosSaudeVigencias) {
			if (TpActionType.IGNORE.equals(planoSaudeVigencia.getTpAction())) {
				// nao faz nada

			} else if (TpActionType.INSERT.equals(planoSaudeVigencia.getTpAction())) {

				// The plan is a fresh instance holding only its id, used as a reference. It is not
				// loaded from the database.
				SrhPlanoSaudeModel planoDeSaude = new SrhPlanoSaudeModel();
				planoDeSaude.setIdPlanoSaude(planoSaudeVigencia.getIdPlanoSaude());

				SrhPessoaPlanoSaudeVigenciaModel entidade = new SrhPessoaPlanoSaudeVigenciaModel();
				entidade.setPessoaPublicaPlano(pessoaPublica);
				entidade.setPlanoDeSaude(planoDeSaude);
				entidade.setDataInicio(planoSaudeVigencia.getDataInicio());
				entidade.setDataFinal(planoSaudeVigencia.getDataFinal());
				dao.inserir(entidade);

			} else if (TpActionType.UPDATE.equals(planoSaudeVigencia.getTpAction())) {

				SrhPlanoSaudeModel planoDeSaude = new SrhPlanoSaudeModel();
				planoDeSaude.setIdPlanoSaude(planoSaudeVigencia.getIdPlanoSaude());

				SrhPessoaPlanoSaudeVigenciaModel entidade = dao.buscar(SrhPessoaPlanoSaudeVigenciaModel.class,
						planoSaudeVigencia.getIdPessoaPlanoSaudeVigencia());
				entidade.setPessoaPublicaPlano(pessoaPublica);
				entidade.setPlanoDeSaude(planoDeSaude);
				entidade.setDataInicio(planoSaudeVigencia.getDataInicio());
				entidade.setDataFinal(planoSaudeVigencia.getDataFinal());
				dao.atualizar(entidade);

			} else if (TpActionType.DELETE.equals(planoSaudeVigencia.getTpAction())) {

				SrhPessoaPlanoSaudeVigenciaModel entidadeADeletar = dao.find(SrhPessoaPlanoSaudeVigenciaModel.class, planoSaudeVigencia.getIdPessoaPlanoSaudeVigencia());
				dao.excluir(entidadeADeletar);

			}
		}

		// The model's in-memory collection is emptied only after every entry has been written
		// through the dao, and only when a list was passed.
		pessoaPublica.getPessoasPlanoSaudeVigencias().clear();
	}

	/**
	 * Looks up the physical person by codPessoa alone, without any entity restriction.
	 */
	private SrhPessoaFisicaModel getSrhPessoaFisica(Integer codPessoa) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT");
		consulta.concatenar("   pessoaFisica");
		consulta.concatenar(" FROM");
		consulta.concatenar("   SrhPessoaFisicaModel pessoaFisica");
		consulta.concatenar(" WHERE");
		consulta.concatenar("   pessoaFisica.codPessoa = ? ");
		consulta.adicionarParametro(codPessoa);

		return dao.buscaResultadoUnico(SrhPessoaFisicaModel.class, consulta);

	}

	/**
	 * Without an idPessoaPublica a new model is created. Otherwise the stored one is reloaded, so
	 * fields not touched here keep their persisted values.
	 */
	private SrhBeneficiarioModel instanciarLicenciado(LicenciadoModelView licenciado) {

		SrhBeneficiarioModel beneficiario;

		if (licenciado.getIdPessoaPublica() == null) {
			beneficiario = new SrhBeneficiarioModel();
		} else {
			beneficiario = getSrhBeneficiarioModel(licenciado);
		}

		beneficiario.setEntidade(dao.getAuxSession().getEntidade());

		// Cargo code and description, codEntidadeTce, previdencia and tpVinculoSiap are
		// overwritten only when the view supplies them, so blank input never erases stored values.
		if (!TreatNull.getString(licenciado.getCodigoCargo()).isEmpty()) {
			beneficiario.setCodigoCargo(licenciado.getCodigoCargo());
		}

		if (!TreatNull.getString(licenciado.getDescricaoCargo()).isEmpty()) {
			beneficiario.setDescricaoCargo(licenciado.getDescricaoCargo());
		}

		if (licenciado.getCodEntidadeTce() != null) {
			beneficiario.setCodEntidadeTce(licenciado.getCodEntidadeTce());
		}

		// pessoaFisica, valor, tipoPessoaPublica, previdenciaComplementar and the income tax type
		// are always overwritten.
		beneficiario.setPessoaFisica(getSrhPessoaFisica(licenciado.getCodPessoa()));
		beneficiario.setValor(licenciado.getValor());
		beneficiario.setTipoPessoaPublica(TipoPessoaPublicaType.LICENCIADO);
		beneficiario.setPrevidenciaComplementar(licenciado.getPrevidenciaComplementar());

		if (licenciado.getIdPrevidencia() != null) {
			SrhPrevidenciaModel previdencia = dao.find(SrhPrevidenciaModel.class, licenciado.getIdPrevidencia());
			beneficiario.setPrevidencia(previdencia);
		}

		if (licenciado.getIdGrupoPessoaPublica() != null) {
			SrhGrupoPessoaPublicaModel grupoPessoaPublica = dao.find(SrhGrupoPessoaPublicaModel.class, licenciado.getIdGrupoPessoaPublica());
			beneficiario.setGrupoPessoaPublicaModel(grupoPessoaPublica);
		} else {
			// Unlike previdencia, a missing group clears any group already on the stored model.
			beneficiario.setGrupoPessoaPublicaModel(null);
		}

		// NAO_ENUMERADO is treated the same as an absent value and leaves the stored vinculo
		// unchanged.
		if (licenciado.getTpVinculoSiap() != null && !TpVinculoSiapType.NAO_ENUMERADO.equals(licenciado.getTpVinculoSiap())) {
			beneficiario.setTpVinculoSiap(licenciado.getTpVinculoSiap());
		}

		beneficiario.setTipoCalculoImpostoRenda(licenciado.getTipoCalculoImpostoRenda());

		return aplicarTemFgtsPadraoSeAusente(beneficiario);
	}

	/**
	 * Defaulta o campo TEM_FGTS para SIM somente quando ausente. Mantem o valor
	 * enviado se presente.
	 */
	static SrhBeneficiarioModel aplicarTemFgtsPadraoSeAusente(SrhBeneficiarioModel beneficiario) {
		// instanciarLicenciado never copies temFgts from the view. A new model therefore always
		// gets SIM, while a reloaded one keeps its stored value unless that value is null. The
		// same instance is returned.
		if (beneficiario.getTemFgts() == null) {
			beneficiario.setTemFgts(TpSimNaoType.SIM);
		}
		return beneficiario;
	}

	/**
	 * Copies only matricula and a non-blank name into a fresh view. A null source yields an empty
	 * view, which filters by entity only.
	 */
	private LicenciadoModelView instanciarLicenciadoModelViewComBeneficiarioLicencaModelView(BeneficiarioLicencaModelView beneficiario) {

		LicenciadoModelView licenciado = new LicenciadoModelView();

		if (beneficiario != null) {

			if (beneficiario.getMatricula() != null) {
				licenciado.setMatricula(beneficiario.getMatricula());
			}
			if (!TreatNull.getString(beneficiario.getNome()).isEmpty()) {
				licenciado.setNome(beneficiario.getNome());
			}
		}

		return licenciado;
	}

	private void processarLocal(LicenciadoModelView licenciado, SrhBeneficiarioModel srhBeneficiarioModel) {

		// The location is set only when an id is given and the row exists. An unknown id silently
		// keeps the current location.
		if (licenciado.getIdLocalExercicio() != null) {
			Scp55LocalExercicioModel localScp55 = dao.find(Scp55LocalExercicioModel.class, licenciado.getIdLocalExercicio());

			if (localScp55 != null) {
				srhBeneficiarioModel.setLocalExercicio(localScp55);
			}
		}

		// dao.update is always called, even when nothing changed. On insert this runs after
		// inserir, and on update before dao.atualizar.
		dao.update(srhBeneficiarioModel);

	}

	/**
	 * Redefine as verbas a nao calcular de cada tipo de calculo informado no licenciado.
	 * 
	 * @param licenciado
	 */
	private void processarCodigosVinculados(LicenciadoModelView licenciado) {

		// The beneficiary is found through the view's id and matricula, which on insert relies on
		// the matricula copied back from the stored model. Each non-null list goes to VerbaBO with
		// its calculation type, and a null list leaves that type untouched. Lists are cleared
		// after use, so the view no longer carries those selections once this returns.
		SrhBeneficiarioModel beneficiario = getSrhBeneficiarioModel(licenciado);

		if (licenciado.getVerbaAdiantamentoPessoaPublicaModelViewList() != null) {
			new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(licenciado.getVerbaAdiantamentoPessoaPublicaModelViewList(), beneficiario,
					TpCalculoType.ADIANTAMENTO);
			licenciado.getVerbaAdiantamentoPessoaPublicaModelViewList().clear();
		}

		if (licenciado.getVerbaMensalPessoaPublicaModelViewList() != null) {
			new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(licenciado.getVerbaMensalPessoaPublicaModelViewList(), beneficiario, TpCalculoType.MENSAL);
			licenciado.getVerbaMensalPessoaPublicaModelViewList().clear();
		}

		if (licenciado.getVerbaPriParDecimoPessoaPublicaModelViewList() != null) {
			new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(licenciado.getVerbaPriParDecimoPessoaPublicaModelViewList(), beneficiario,
					TpCalculoType.DECIMO_1A_PARCELA);
			licenciado.getVerbaPriParDecimoPessoaPublicaModelViewList().clear();
		}

		if (licenciado.getVerbaSegParDecimoPessoaPublicaModelViewList() != null) {
			new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(licenciado.getVerbaSegParDecimoPessoaPublicaModelViewList(), beneficiario,
					TpCalculoType.DECIMO_2A_PARCELA);
			licenciado.getVerbaSegParDecimoPessoaPublicaModelViewList().clear();
		}

		if (licenciado.getVerbaFeriasPessoaPublicaModelViewList() != null) {
			new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(licenciado.getVerbaFeriasPessoaPublicaModelViewList(), beneficiario, TpCalculoType.FERIAS);
			licenciado.getVerbaFeriasPessoaPublicaModelViewList().clear();
		}

		if (licenciado.getVerbaRescisaoPessoaPublicaModelViewList() != null) {
			new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(licenciado.getVerbaRescisaoPessoaPublicaModelViewList(), beneficiario, TpCalculoType.RESCISAO);
			licenciado.getVerbaRescisaoPessoaPublicaModelViewList().clear();
		}

		if (licenciado.getVerbaRescisaoComplementarPessoaPublicaModelViewList() != null) {
			new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(licenciado.getVerbaRescisaoComplementarPessoaPublicaModelViewList(), beneficiario,
					TpCalculoType.RESCISAO_COMPLEMENTAR);
			licenciado.getVerbaRescisaoComplementarPessoaPublicaModelViewList().clear();
		}

		if (licenciado.getVerbaDecimoComplementarPessoaPublicaModelViewList() != null) {
			new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(licenciado.getVerbaDecimoComplementarPessoaPublicaModelViewList(), beneficiario,
					TpCalculoType.DECIMO_2A_PARCELA_COMP);
			licenciado.getVerbaDecimoComplementarPessoaPublicaModelViewList().clear();
		}

	}

	/**
	 * Each entry becomes a new model holding only its id. DELETE excludes only entries that
	 * already have an id, so unsaved entries marked for deletion are dropped. IGNORE is skipped,
	 * and any other action is saved through dao.atualizar, with a null id for new entries. Each
	 * entry must carry a tpAction, since equals is called on it.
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
			} else if (fp.getTpAction().equals(TpActionType.IGNORE)) {
				// nao faz nada
			} else {

				formaPagamento.setDtInicioUtilizacao(fp.getDtInicioUtilizacao());
				formaPagamento.setDtFimUtilizacao(fp.getDtFimUtilizacao());
				formaPagamento.setPessoaPublica(pp);

				if (fp.getTpFormaPagamento() != null) {
					formaPagamento.setTpFormaPagamento(fp.getTpFormaPagamento());
				}

				// Outside the delete and ignore cases, tpFormaPagamento is dereferenced here.
				// CHEQUE_PREFEITURA, CAIXA and ORDEM_DE_PAGAMENTO clear agency and account: a
				// CAIXA entry with bank 1 is saved with a null agency. Every other type takes its
				// bank data.
				if (!fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CHEQUE_PREFEITURA)
						&& !fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CAIXA)
						&& !fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.ORDEM_DE_PAGAMENTO)) {
					if (fp.getCodBanco() != null) {
						BancoModel banco = new BancoModel();
						banco.setCodBanco(fp.getCodBanco());

						// The agency is referenced by its composite key of agency and bank code.
						// The account number and digit are set only when an agency is given, and
						// the payment group only when a bank is given.
						if (fp.getCodAgencia() != null) {
							AgenciaModel.PK pk = new AgenciaModel.PK();
							pk.setCodAgencia(fp.getCodAgencia());
							pk.setCodBanco(fp.getCodBanco());

							AgenciaModel agencia = new AgenciaModel();
							agencia.setPk(pk);
							agencia.setBanco(banco);

							formaPagamento.setAgencia(agencia);

							// An empty account number string leaves the field unset rather than
							// storing it.
							if (fp.getNrContaBancaria() != null && !"".equals(fp.getNrContaBancaria())) {
								formaPagamento.setNrContaBancaria(fp.getNrContaBancaria());
							}
							if (fp.getNrContaBancariaDigito() != null) {
								formaPagamento.setNrContaBancariaDigito(fp.getNrContaBancariaDigito().toString());
							}
						}
						if (fp.getIdGrupoPagamento() != null) {
							SrhGrupoPagamentoModel grupoPagamento = new SrhGrupoPagamentoModel();
							grupoPagamento.setIdGrupoPagamento(fp.getIdGrupoPagamento());
							formaPagamento.setGrupoPagamento(grupoPagamento);
						}

					}
				} else {
					formaPagamento.setAgencia(null);
					formaPagamento.setNrContaBancaria(null);
					formaPagamento.setNrContaBancariaDigito(null);
				}

				dao.atualizar(formaPagamento);

			}
		}

	}

	/**
	 * Synchronized on this LicenciadoBO instance. When the auto-increment parameter holds any
	 * value other than NR_MATRICULA_AUTOINCREMENTO_NAO, the supplied matricula is discarded and a
	 * generated one is returned. A null parameter or NAO keeps the supplied value.
	 */
	public synchronized Integer getMatriculaPessoaPublica(Integer matricula) {

		TpConfiguracaoNumeroMatriculaAutoIncrementoType parametroMatriculaAutomatica = new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();

		if (parametroMatriculaAutomatica != null && !TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(parametroMatriculaAutomatica)) {
			return getProximoNrMatricula();
		} else {
			return matricula;
		}

	}

	private Integer getProximoNrMatricula() {

		// The next number is one above the larger of the two maximums. For example, ServidorModel
		// 120 and SrhPessoaPublicaModel 135 give 136, equal maximums of 50 give 51, and two empty
		// tables give 1.
		int maxBaseGeral = getMaxBaseGeral();
		int maxBaseSrh = getMaxBaseSrh();

		if (maxBaseSrh > maxBaseGeral) {
			return (maxBaseSrh + 1);
		} else {
			return (maxBaseGeral + 1);
		}
	}

	/**
	 * COALESCE turns an entity with no people into 0 instead of null. The aggregate is read as a
	 * Number and narrowed to an int.
	 */
	private Integer getMaxBaseSrh() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   COALESCE(MAX(pp.matricula), 0)");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhPessoaPublicaModel pp ");
		consulta.concatenar("     JOIN pp.entidade entidade ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		return dao.searchFirstResult(Number.class, consulta).intValue();
	}

	/**
	 * Same computation over ServidorModel for the session's entity, so generated numbers also stay
	 * above matriculas already used there.
	 */
	private Integer getMaxBaseGeral() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   COALESCE(MAX(ser.matricula), 0)");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   ServidorModel ser ");
		consulta.concatenar("     JOIN ser.entidade entidade ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		return dao.searchFirstResult(Number.class, consulta).intValue();
	}

}

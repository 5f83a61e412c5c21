/*
 * Lists, loads, creates, updates and deletes natural-person records, and supplies the option lists
 * the person form needs. When the accounting integration is active, insert and update hand the
 * whole form to SrhCadastroPessoaFisicaContabilidadeWeb. Otherwise the form is mapped onto
 * SrhPessoaFisicaModel and the dependent rows (class councils and foreign address, plus phones and
 * emails on update) are written in one dao transaction. After that commit, the address list is
 * saved in a second transaction on its own Conexao, so an address failure only adds a warning and
 * leaves the person saved. Several tables get new ids from MAX + 1 queries rather than from
 * sequences.
 */
package es.solbetra.business.pessoa.pessoafisica;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.utils.CalculateMod;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.business.pessoa.PessoaBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.util.VerificaIntegracaoContabilidadeWeb;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.CidadeModel;
import es.model.sgpm.model.EstadoCivilModel;
import es.model.sgpm.model.FormacaoModel;
import es.model.sgpm.model.LogBairroModel;
import es.model.sgpm.model.LogEnderecoModel;
import es.model.sgpm.model.LogLocalidadeModel;
import es.model.sgpm.model.LogTipoEnderecoModel;
import es.model.sgpm.model.LogUfModel;
import es.model.sgpm.model.PaisModel;
import es.model.sgpm.model.PessoaCategoriaCnhModel;
import es.model.sgpm.model.PessoaEnderecoModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.PessoaSituacaoCnhModel;
import es.model.sgpm.model.Scp55OperadoraTelefoneModel;
import es.model.sgpm.model.Scp55PessoaEmailModel;
import es.model.sgpm.model.Scp55PessoaTelefoneModel;
import es.model.sgpm.model.Scp55TipoEmailModel;
import es.model.sgpm.model.Scp55TipoTelefoneModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.model.sgpm.model.SgpmTipoEntidadeClasseModel;
import es.model.sgpm.model.TipoPessoaModel;
import es.model.sgpm.types.IsUsuarioNfseType;
import es.model.sgpm.types.TpModeloCnhType;
import es.model.sgpm.types.TpPessoaType;
import es.solbetra.business.pessoa.esocial.EsocialEnviarPessoaPublicaPorCodPessoa;
import es.solbetra.controlador.cadastro.pessoa.TipoContatoTabelaPessoaType;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaEntidadeConselhoClasseModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaEnderecoExteriorModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaFormulario;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaParaListagemModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaEmailModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaEnderecoModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaTelefoneModelView;
import es.solbetra.controlador.esocial.integracao.utils.EnviarPessoaEsocialUtils;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaEnderecoExteriorModel;
import es.solbetra.types.TpDeficienciaType;
import es.solbetra.types.TpRacaType;
import es.solbetra.types.TpSanguineoType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.displaytag.util.DisplayTagPagination;

/**
 * Holds no state besides the dao, so every method works within whatever transaction that dao
 * currently has open.
 */
public class SrhCadastroPessoaFisicaBO {

	/**
	 * Shared by every method here and handed to the PessoaBO, eSocial and integration helpers
	 * built in this class, so they all see the same persistence context and transaction.
	 */
	private DaoBase dao;

	/**
	 * Reuses the caller's DaoBase, so work done here joins the caller's session and transactions.
	 */
	public SrhCadastroPessoaFisicaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Builds a new DaoBase over the given connection and session.
	 */
	public SrhCadastroPessoaFisicaBO(Conexao conexao, AuxSessionModel auxSession) {
		this.dao = new DaoBase(conexao, auxSession);
	}

	/**
	 * Builds one FROM/WHERE body, then uses it for both a COUNT query and a paged SELECT, so the
	 * total in Paginacao counts exactly the rows the filters match. A null filter object acts as
	 * "no filter" and lists every person.
	 */
	public Paginacao<PessoaFisicaParaListagemModelView> getListaPaginadaPessoaFisicaParaListagem(PessoaFisicaParaListagemModelView pessoaFisicaListagem, DisplayTagPagination pagination) {
		if (pessoaFisicaListagem == null) {
			pessoaFisicaListagem = new PessoaFisicaParaListagemModelView();
		}

		// Assumes a 1-based page number; for example, page 3 with page size 20 gives offset (3 -
		// 1) * 20 = 40, so the page holds rows 41 to 60.
		Integer firstResult = ((pagination.getPageNumber() - 1) * pagination.getPageSize());
		Integer maxResult = pagination.getPageSize();
		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaFisicaModel pf ");
		corpo.concatenar(" WHERE ");
		// The always-true condition lets each optional filter below start with " AND " without
		// tracking whether it is the first condition.
		corpo.concatenar("   1 = 1 ");

		// The CPF filter goes through removeMascaraDocumento, the same treatment the save path
		// applies before storing, so both sides are compared in the same form.
		if (!TreatNull.getString(pessoaFisicaListagem.getCpf()).isEmpty()) {
			corpo.concatenar(" AND pf.cpf = ? ");
			corpo.adicionarParametro(TreatString.removeMascaraDocumento(pessoaFisicaListagem.getCpf()));
		}
		if (pessoaFisicaListagem.getCodPessoa() != null) {
			corpo.concatenar(" AND pf.codPessoa = ?");
			corpo.adicionarParametro(pessoaFisicaListagem.getCodPessoa());
		}
		// A name filter is applied only when something remains after excess spaces are removed;
		// the stored name is upper-cased and matched with LIKE against the treated value.
		if (!TreatNull.getString(TreatString.removerEspacosExcedentes(pessoaFisicaListagem.getNome())).equals("")) {
			corpo.concatenar("  AND UPPER(pf.nome) LIKE ? ");
			corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(TreatString.removerEspacosExcedentes(pessoaFisicaListagem.getNome())));
		}

		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" SELECT ");
		count.concatenar("   COUNT(pf.codPessoa) ");
		count.concatenar(corpo);

		// COUNT is read as a Number and converted, so the code works whichever numeric type the
		// persistence provider returns for it.
		Integer qtdRegistros = ((Number) dao.buscaResultadoUnico(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" SELECT ");
		select.concatenar("   pf ");
		select.concatenar(corpo);
		// Only the page query gets the ORDER BY; the count query does not need one.
		select.concatenar(orderByPessoa(pagination));

		List<PessoaFisicaParaListagemModelView> listPessoaFisicaParaListagem = montaListaDePessoaFisicaParaListagem(
				dao.paginatedSearch(SrhPessoaFisicaModel.class, select, firstResult, maxResult));

		return new Paginacao<PessoaFisicaParaListagemModelView>(listPessoaFisicaParaListagem, qtdRegistros);
	}

	/**
	 * Picks the sort column by the digit found in the column name: "1" sorts by code, "2" by CPF
	 * and "3" by name, checked in that order. For example, "col3" with descending set gives "
	 * ORDER BY UPPER(TRIM(pf.nome)) DESC". With no column chosen, it sorts by name ascending and
	 * ignores the descending flag.
	 */
	private String orderByPessoa(DisplayTagPagination pagination) {
		StringBuilder sql = new StringBuilder();

		sql.append(" ORDER BY ");
		if (pagination.getNmColumnOrder() != null) {
			if (pagination.getNmColumnOrder().contains("1")) {
				sql.append("pf.codPessoa" + (pagination.isDescending() ? " DESC" : ""));
			} else if (pagination.getNmColumnOrder().contains("2")) {
				sql.append("UPPER(TRIM(pf.cpf))" + (pagination.isDescending() ? " DESC" : ""));
			} else if (pagination.getNmColumnOrder().contains("3")) {
				sql.append("UPPER(TRIM(pf.nome))" + (pagination.isDescending() ? " DESC" : ""));
			}
		} else {
			sql.append("UPPER(TRIM(pf.nome))");
		}

		return sql.toString();
	}

	/**
	 * Maps each entity to a listing row holding code, name and the formatted CPF; a null or empty
	 * input gives a new empty list, never null.
	 */
	private List<PessoaFisicaParaListagemModelView> montaListaDePessoaFisicaParaListagem(List<SrhPessoaFisicaModel> listSrhPessoaFisica) {
		if ((listSrhPessoaFisica == null) || (listSrhPessoaFisica.size() == 0)) {
			return new ArrayList<PessoaFisicaParaListagemModelView>();
		}

		List<PessoaFisicaParaListagemModelView> listPessoaFisicaParaListagem = new ArrayList<PessoaFisicaParaListagemModelView>();

		for (SrhPessoaFisicaModel pp : listSrhPessoaFisica) {
			PessoaFisicaParaListagemModelView pfListagem = new PessoaFisicaParaListagemModelView();
			pfListagem.setCodPessoa(pp.getCodPessoa());
			pfListagem.setNome(pp.getNome());
			pfListagem.setCpf(pp.getCpfOuCnpjFormatado());

			listPessoaFisicaParaListagem.add(pfListagem);
		}

		return listPessoaFisicaParaListagem;
	}

	/**
	 * Prepares a blank form, or fills in the one passed in, and normalizes the social-name
	 * authorization with the same rule the save path applies.
	 */
	public PessoaFisicaFormulario getNovaPessoaFisicaParaCrudModelView(PessoaFisicaFormulario pfParaCrudModelView) {
		if (pfParaCrudModelView == null) {
			pfParaCrudModelView = new PessoaFisicaFormulario();
		}
		pfParaCrudModelView.setAutorizaNomeSocial(resolverAutorizaNomeSocial(pfParaCrudModelView.getAutorizaNomeSocial()));
		return pfParaCrudModelView;
	}

	/**
	 * Looks for the person in the SRH table first. If no row is there, it falls back to the
	 * general registry, so a person known only there still opens in the form, through
	 * setPessoaFisica instead of setSrhPessoaFisica.
	 */
	public PessoaFisicaFormulario getPessoaFisicaParaCrudModelView(Integer codPessoa) {
		SrhPessoaFisicaModel pf = (SrhPessoaFisicaModel) dao.find(SrhPessoaFisicaModel.class, codPessoa);

		if (pf != null) {
			return montaPessoaFisicaParaCrudModelView(pf);
		}

		return montaPessoaFisicaParaCrudModelView((PessoaFisicaModel) dao.find(PessoaFisicaModel.class, codPessoa));
	}

	/**
	 * Each overload wraps one entity type in a fresh form, and the form receives it through a
	 * different setter.
	 */
	private PessoaFisicaFormulario montaPessoaFisicaParaCrudModelView(SrhPessoaFisicaModel srhPessoaFisica) {
		PessoaFisicaFormulario pessoaFisicaParaCrud = new PessoaFisicaFormulario();
		pessoaFisicaParaCrud.setSrhPessoaFisica(srhPessoaFisica);
		return pessoaFisicaParaCrud;
	}

	private PessoaFisicaFormulario montaPessoaFisicaParaCrudModelView(PessoaFisicaModel srhPessoaFisica) {
		PessoaFisicaFormulario pessoaFisicaParaCrud = new PessoaFisicaFormulario();
		pessoaFisicaParaCrud.setPessoaFisica(srhPessoaFisica);
		return pessoaFisicaParaCrud;
	}

	public List<FormacaoModel> getListFormacaoModel() {
		return dao.search(FormacaoModel.class, "SELECT fo FROM FormacaoModel fo");
	}

	public List<EstadoCivilModel> getListEstadoCivilModel() {
		return dao.search(EstadoCivilModel.class, "SELECT est FROM EstadoCivilModel est");
	}

	/**
	 * Matches the CPF after the same mask treatment used when saving and returns the first
	 * matching SRH entity.
	 */
	public SrhPessoaFisicaModel getPessoaFisicaByCpf(String cpf) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   pf ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhPessoaFisicaModel pf");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   pf.cpf = ?");
		consulta.adicionarParametro(TreatString.removeMascaraDocumento(cpf));
		return (SrhPessoaFisicaModel) dao.searchFirstResult(SrhPessoaFisicaModel.class, consulta);
	}

	/**
	 * Delegates to PessoaBO and keeps only the first person when several share the CPF; returns
	 * null when there are none.
	 */
	public PessoaFisicaModel getPessoaFisicaByCpfFromBaseGeral(String cpf) {
		Collection<PessoaFisicaModel> pessoasFisicas = new PessoaBO(dao).getPessoasFisicasByCpf(cpf);
		if (pessoasFisicas != null && !pessoasFisicas.isEmpty()) {
			return pessoasFisicas.iterator().next();
		}
		return null;
	}

	/**
	 * Returns a reference that carries only the id of the natural-person type, enough for the
	 * entity's relation on insert.
	 */
	private TipoPessoaModel getTipoPessoaFisica() {
		TipoPessoaModel tipoPessoaFisica = new TipoPessoaModel();
		tipoPessoaFisica.setCodTipoPessoa(TpPessoaType.PESSOA_FISICA.getValue());
		return tipoPessoaFisica;
	}

	/**
	 * Two insert paths. If the CPF already exists in the general registry, that code is reused,
	 * the SRH row is written with native SQL, and the entity is then loaded and updated. Otherwise
	 * a whole new person is inserted with a fresh code. Either way the code is written back to the
	 * form, because the council and address steps read it from there.
	 */
	public PessoaFisicaFormulario insertPessoaFisica(PessoaFisicaFormulario pfParaCrudModelView) {
		SrhPessoaFisicaModel srhPessoaFisica = null;

		if (VerificaIntegracaoContabilidadeWeb.of(dao).isIntegrado()) {
			pfParaCrudModelView = new SrhCadastroPessoaFisicaContabilidadeWeb(dao).insertPessoaFisica(pfParaCrudModelView);
			return pfParaCrudModelView;
		}

		dao.beginTransaction();

		try {
			// A null CPF fails here inside the try, so it is rolled back and reported as
			// ExceptionBusiness like any other failure.
			PessoaFisicaModel pfBaseGeral = getPessoaFisicaByCpfFromBaseGeral(TreatString.removeMascaraDocumento(pfParaCrudModelView.getCpf().trim()));
			if (pfBaseGeral != null) {
				pfParaCrudModelView.setCodPessoa(pfBaseGeral.getCodPessoa());
				insertRegistroTableSrhPessoaFisica(pfParaCrudModelView);
				// Flushing and clearing makes the find inside
				// montaPessoaFisicaModelComPessoaFisicaParaCrudModelView read the row just
				// inserted by native SQL instead of a stale cached entity.
				dao.flushEntityManager();
				dao.clearEntityManager();

				srhPessoaFisica = montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(pfParaCrudModelView);
				srhPessoaFisica = instanciaEnderecoPrincipalPessoa(srhPessoaFisica, pfParaCrudModelView.getListaEnderecos());
				srhPessoaFisica = (SrhPessoaFisicaModel) dao.atualizar(srhPessoaFisica);
			} else {
				srhPessoaFisica = montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(pfParaCrudModelView);
				srhPessoaFisica = instanciaEnderecoPrincipalPessoa(srhPessoaFisica, pfParaCrudModelView.getListaEnderecos());
				// A new person gets the next code from PessoaBO, with a mod-11 check digit
				// computed from that code.
				srhPessoaFisica.setCodPessoa(new PessoaBO(dao).getNextCodPessoa());
				srhPessoaFisica.setDigito(String.valueOf(CalculateMod.calculateMod11(srhPessoaFisica.getCodPessoa())));
				srhPessoaFisica.setTipoPessoa(getTipoPessoaFisica());
				srhPessoaFisica.setIsUsuarioNfse(IsUsuarioNfseType.NAO);
				pfParaCrudModelView.setCodPessoa(srhPessoaFisica.getCodPessoa());

				srhPessoaFisica = (SrhPessoaFisicaModel) dao.inserir(srhPessoaFisica);
			}

			// The foreign address and the class councils are written in the same transaction as
			// the person, so a failure in either undoes the whole insert.
			executeEnderecoExterior(pfParaCrudModelView.getEnderecoExterior(), srhPessoaFisica);
			executeConselhoClasse(pfParaCrudModelView);

			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao gravar Pessoa Física.", e);
		}

		// Addresses are saved only after the commit, on a separate connection; if that step
		// reports problems, its messages replace the form's messages and no success message is
		// added.
		EsMensagens msg = gravarListaEnderecos(pfParaCrudModelView.getListaEnderecos(), srhPessoaFisica.getCodPessoa());
		if (msg.contemAvisoOuErro()) {
			pfParaCrudModelView.setEsMensagens(msg);
		} else {
			pfParaCrudModelView.getEsMensagens().adicionarNovoSucessoInsercao();
		}

		return pfParaCrudModelView;
	}

	/**
	 * Replaces the person's class-council registrations wholesale: every stored row for the code
	 * is deleted, then each view entry that is not marked DELETE and has a council type is
	 * inserted as a new row with a fresh id. Entries without a type are dropped silently.
	 */
	private void executeConselhoClasse(PessoaFisicaFormulario pfParaCrudModelView) {
		List<SgpmPessoaEntidadeClasseModel> listPec = this.getListSgpmPessoaEntidadeClasseModelPorPessoa(pfParaCrudModelView.getCodPessoa());
		if (listPec != null) {
			for (SgpmPessoaEntidadeClasseModel p : listPec) {
				dao.delete(p);
			}
		}
		if (pfParaCrudModelView.getListPessoaEntidadeClasse() != null) {
			for (PessoaEntidadeConselhoClasseModelView pecView : pfParaCrudModelView.getListPessoaEntidadeClasse()) {
				if (!TpActionType.DELETE.equals(pecView.getTpAction()) && pecView.getCodTipoEntidadeClasse() != null) {
					SgpmPessoaEntidadeClasseModel pec = new SgpmPessoaEntidadeClasseModel();

					// A new id is computed for each inserted registration, from the MAX + 1 query.
					pec.setIdPessoaEntidadeClasse(this.getProximoIdPessoaEntidadeClasse());
					pec.setPessoa(this.getPessoaModel(pfParaCrudModelView));
					pec.setTipoEntidadeClasse(this.getTipoEntidadeClasseModel(pecView.getCodTipoEntidadeClasse()));
					pec.setCodRegistro(pecView.getCodRegistroClasse());
					dao.insert(pec);
				}
			}
			// The view list is emptied after saving, so the form no longer carries the submitted
			// entries.
			pfParaCrudModelView.getListPessoaEntidadeClasse().clear();
		}
	}

	/**
	 * Builds a reference carrying only the type id, enough to set the relation without loading the
	 * row.
	 */
	private SgpmTipoEntidadeClasseModel getTipoEntidadeClasseModel(Integer codTipoEntidadeClasse) {
		SgpmTipoEntidadeClasseModel tec = new SgpmTipoEntidadeClasseModel();
		tec.setCodTipoEntidadeClasse(codTipoEntidadeClasse);
		return tec;
	}

	/**
	 * Builds a reference carrying only the code the form holds, which the insert path has already
	 * filled in.
	 */
	private PessoaModel getPessoaModel(PessoaFisicaFormulario pfParaCrudModelView) {
		PessoaModel pessoa = new PessoaModel();
		pessoa.setCodPessoa(pfParaCrudModelView.getCodPessoa());
		return pessoa;
	}

	/**
	 * The database computes MAX + 1; on an empty table MAX is null, so the result is null and the
	 * method returns 1. For example, if the highest id is 41, it returns 42.
	 */
	private Integer getProximoIdPessoaEntidadeClasse() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT MAX(idPessoaEntidadeClasse) + 1 FROM SgpmPessoaEntidadeClasseModel");

		Number idNumber = (Number) dao.buscaResultadoUnico(Number.class, consulta);
		if (idNumber != null && idNumber.intValue() >= 1) {
			return idNumber.intValue();
		}

		return 1;
	}

	/**
	 * Loads every class-council registration linked to the given person code;
	 * executeConselhoClasse deletes them all before reinserting.
	 */
	private List<SgpmPessoaEntidadeClasseModel> getListSgpmPessoaEntidadeClasseModelPorPessoa(Integer codPessoa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SgpmPessoaEntidadeClasseModel.class);
		consulta.concatenar(" SELECT pessoaEntidadeClasse ");
		consulta.concatenar(" FROM SgpmPessoaEntidadeClasseModel pessoaEntidadeClasse ");
		consulta.concatenar(" JOIN pessoaEntidadeClasse.pessoa pessoa ");
		consulta.concatenar(" WHERE pessoa.codPessoa = :codPessoa ");
		consulta.adicionarParametro("codPessoa", codPessoa);
		return dao.buscar(consulta);
	}

	/**
	 * Writes the SRH row for a person who already exists in the general registry, using native
	 * SQL. The column list and the VALUES list are grown side by side, and each optional column
	 * adds its name, its parameter and one "?" together so the three stay aligned. For example,
	 * with only PIS informed it produces five columns (code, race, deficiency, PIS, social-name
	 * flag) and VALUES(?,?,?,?,?). Race and deficiency must be set on the form, because getValue
	 * is called on them directly.
	 */
	void insertRegistroTableSrhPessoaFisica(PessoaFisicaFormulario pfParaCrudModelView) {
		ConsultaComParametrosLegado insert = new ConsultaComParametrosLegado();
		insert.concatenar(" INSERT INTO SRH_PESSOAFISICA(CODPESSOA, TPRACA, TPDEFICIENCIA");
		// Parameters are collected on the insert object only, in column order; the values object
		// holds only placeholders, so parameter order always matches column order.
		insert.adicionarParametro(pfParaCrudModelView.getCodPessoa());
		insert.adicionarParametro(pfParaCrudModelView.getTpRaca().getValue());
		insert.adicionarParametro(pfParaCrudModelView.getTpDeficiencia().getValue());

		ConsultaComParametrosLegado values = new ConsultaComParametrosLegado();
		values.concatenar(" VALUES(?,?,?");

		if (pfParaCrudModelView.isInformadoNrPisPasep()) {
			insert.concatenar(", NRPISPASEP");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNrPisPasep()));
			values.concatenar(",?");
		}

		if (pfParaCrudModelView.isInformadoNrCarteiraTrabalho()) {
			insert.concatenar(", NRCARTEIRATRABALHO");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNrCarteiraTrabalho()));
			values.concatenar(",?");
		}

		if (pfParaCrudModelView.isInformadoNrCarteiraTrabalhoSerie()) {
			insert.concatenar(", NRCARTEIRATRABALHOSERIE");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNrCarteiraTrabalhoSerie()));
			values.concatenar(",?");
		}

		if (pfParaCrudModelView.isInformadoDsCarteiraTrabalhoUf()) {
			insert.concatenar(", DSCARTEIRATRABALHOUF");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getDsCarteiraTrabalhoUf()));
			values.concatenar(",?");
		}

		if (pfParaCrudModelView.isInformadoCodCidadeNascimento()) {
			insert.concatenar(", CODCIDADENASCIMENTO");
			insert.adicionarParametro(getCodCidadeNascimento(pfParaCrudModelView));
			values.concatenar(",?");
		}

		if (pfParaCrudModelView.isInformadoNmPai()) {
			insert.concatenar(", NMPAI");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNmPai()));
			values.concatenar(",?");
		}

		if (pfParaCrudModelView.isInformadoNmMae()) {
			insert.concatenar(", NMMAE");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNmMae()));
			values.concatenar(",?");
		}

		if (pfParaCrudModelView.isInformadoTpSanguineo()) {
			insert.concatenar(", TPSANGUINEO");
			insert.adicionarParametro(getTpSanguineo(pfParaCrudModelView));
			values.concatenar(",?");
		}

		// The social-name flag is always written, whatever the other fields hold.
		insert.concatenar(", AUTORIZANOMESOCIAL");
		// Stored as the enum's ordinal, so the declaration order of TpSimNaoType decides the
		// stored number.
		insert.adicionarParametro(TpSimNaoType.comDefaultNao(pfParaCrudModelView.getAutorizaNomeSocial()).ordinal());
		values.concatenar(",?");

		insert.concatenar(")");
		values.concatenar(")");

		// The VALUES clause is appended last, and the statement runs with the parameters gathered
		// on insert.
		insert.concatenar(values);
		dao.updateNative(insert.getConsulta().toString(), insert.getParametros().toArray());

	}

	/**
	 * Turns blank text into null so empty form fields are stored as NULL; for example, "   "
	 * becomes null, while " 12" is kept as is, untrimmed.
	 */
	private String getCampoString(String str) {
		return (str != null && !str.trim().isEmpty()) ? str : null;
	}

	/**
	 * Null-safe: no blood type gives a NULL column instead of a NullPointerException.
	 */
	private Integer getTpSanguineo(PessoaFisicaFormulario pfParaCrudModelView) {
		return pfParaCrudModelView.getTpSanguineo() != null ? pfParaCrudModelView.getTpSanguineo().getValue() : null;
	}

	/**
	 * Returns the form's code as it is, including null.
	 */
	private Integer getCodCidadeNascimento(PessoaFisicaFormulario pfParaCrudModelView) {
		return (pfParaCrudModelView.getCodCidadeNascimento() != null) ? pfParaCrudModelView.getCodCidadeNascimento() : null;
	}

	/**
	 * Without the integration, the model is built before the transaction opens, and inside it the
	 * councils, phones, emails and foreign address are rewritten before the person is merged.
	 * Failures are rolled back, printed and rethrown wrapped in a plain Exception. After the
	 * commit, addresses are saved and the person is sent to eSocial. On the integration path none
	 * of that happens here.
	 */
	public PessoaFisicaFormulario updatePessoaFisica(PessoaFisicaFormulario pfParaCrudModelView) throws Exception {
		if (VerificaIntegracaoContabilidadeWeb.of(dao).isIntegrado()) {
			pfParaCrudModelView = new SrhCadastroPessoaFisicaContabilidadeWeb(dao).alterarPessoaFisica(pfParaCrudModelView);
		} else {
			// Mapping is done before beginTransaction; it loads the stored entity through the dao
			// when the form has a code.
			SrhPessoaFisicaModel pessoaFisica = montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(pfParaCrudModelView);
			pessoaFisica = instanciaEnderecoPrincipalPessoa(pessoaFisica, pfParaCrudModelView.getListaEnderecos());

			dao.beginTransaction();
			try {
				executeConselhoClasse(pfParaCrudModelView);
				// Phones and emails receive the unsaved model as their owner, while the person
				// itself is merged only after all dependent rows are written.
				executeTelefones(pfParaCrudModelView, pessoaFisica);
				executeEmails(pfParaCrudModelView, pessoaFisica);
				executeEnderecoExterior(pfParaCrudModelView.getEnderecoExterior(), pessoaFisica);

				pessoaFisica = (SrhPessoaFisicaModel) dao.atualizar(pessoaFisica);
				dao.commitTransaction();
			} catch (Exception e) {
				dao.rollbackTransaction();
				e.printStackTrace();
				throw new Exception(e);
			}

			EsMensagens msg = gravarListaEnderecos(pfParaCrudModelView.getListaEnderecos(), pessoaFisica.getCodPessoa());
			if (msg.contemAvisoOuErro()) {
				pfParaCrudModelView.setEsMensagens(msg);
			} else {
				pfParaCrudModelView.getEsMensagens().adicionarNovoSucessoAtualizacao();
			}

			// The eSocial send runs after both commits and whether or not address saving produced
			// a warning.
			if (pfParaCrudModelView.getCodPessoa() != null) {
				new EsocialEnviarPessoaPublicaPorCodPessoa(dao).enviar(pfParaCrudModelView.getCodPessoa());
			}
		}

		return pfParaCrudModelView;

	}

	/**
	 * Copies the view into a new foreign-address entity and picks one of three cases. No id and
	 * valid: insert it and link it to the person. Id and valid: update it and link it. Invalid:
	 * unlink it from the person and delete the stored row if there is one. The view must not be
	 * null, since its getters are called directly.
	 */
	private void executeEnderecoExterior(PessoaFisicaEnderecoExteriorModelView endereco, SrhPessoaFisicaModel pessoaFisica) {
		Boolean atualizarPessoaFisica = false;

		SrhPessoaFisicaEnderecoExteriorModel enderecoModel = new SrhPessoaFisicaEnderecoExteriorModel();
		if (endereco.getIdPais() != null) {
			PaisModel pais = new PaisModel();
			pais.setIdPais(endereco.getIdPais());
			enderecoModel.setPais(pais);
		} else {
			enderecoModel.setPais(null);
		}
		enderecoModel.setIdPessoaFisicaEndExterior(endereco.getIdPessoaFisicaEndExterior());
		enderecoModel.setCodigoPostal(endereco.getCodigoPostal());
		enderecoModel.setLogradouro(endereco.getLogradouro());
		enderecoModel.setNumero(endereco.getNumero());
		enderecoModel.setBairro(endereco.getBairro());
		enderecoModel.setComplemento(endereco.getComplemento());
		enderecoModel.setNomeCidade(endereco.getNomeCidade());

		// For example, a new address with a country and complete fields is inserted here, and the
		// person is then updated to point at it.
		if (enderecoModel.getIdPessoaFisicaEndExterior() == null && isEnfederecoExteriorValido(enderecoModel)) {
			dao.insert(enderecoModel);
			atualizarPessoaFisica = true;
		} else if (isEnfederecoExteriorValido(enderecoModel)) {
			atualizarPessoaFisica = true;
			dao.update(enderecoModel);
		} else {
			// The person's reference is cleared and saved before the row is deleted, so the person
			// never points at a removed address; an invalid address that was never saved just
			// leaves the person unlinked.
			pessoaFisica.setEnderecoExterior(null);
			dao.update(pessoaFisica);

			if (enderecoModel.getIdPessoaFisicaEndExterior() != null) {
				dao.delete(enderecoModel);
			}
		}

		if (atualizarPessoaFisica) {
			pessoaFisica.setEnderecoExterior(enderecoModel);
			dao.update(pessoaFisica);
		}
	}

	/**
	 * Validity is decided by EnviarPessoaEsocialUtils.possuiEnderecoExteriorValido.
	 */
	private boolean isEnfederecoExteriorValido(SrhPessoaFisicaEnderecoExteriorModel enderecoExterior) {
		return EnviarPessoaEsocialUtils.possuiEnderecoExteriorValido(enderecoExterior);
	}

	/**
	 * Saves the address list on its own Conexao opened from the dao's session and closed by
	 * try-with-resources. It returns empty messages when nothing needs saving. Otherwise it
	 * processes every entry in one transaction, and any failure rolls back all address changes and
	 * returns a warning instead of throwing.
	 */
	private EsMensagens gravarListaEnderecos(List<PessoaEnderecoModelView> listaEnderecos, Integer codPessoa) {

		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			EsMensagens msg = new EsMensagens();
			if (!possuiEnderecoParaGravar(listaEnderecos)) {
				return msg;
			}

			StringBuilder log = new StringBuilder();

			// Address changes commit or roll back together, on this connection only; the person
			// data committed earlier through the dao is not affected.
			conexao.beginTransaction();

			try {
				for (PessoaEnderecoModelView endereco : listaEnderecos) {
					log.append(criarLogEndereco(endereco));

					// A DELETE entry without an id was never saved, so nothing is done for it.
					// With an id, the link row is deleted before the address it references.
					if (endereco.getTpAction().equals(TpActionType.DELETE) && endereco.getIdPessoaEndereco() != null) {
						// This lookup goes through the dao, not this connection; the JOIN FETCH in
						// buscarPessoaEndereco makes the linked address available for deletion.
						PessoaEnderecoModel pessoaEnderecoModel = buscarPessoaEndereco(endereco.getIdPessoaEndereco());
						LogEnderecoModel logEndereco = pessoaEnderecoModel.getEndereco();
						conexao.excluir(pessoaEnderecoModel);
						conexao.excluir(logEndereco);
					}

					if (endereco.getTpAction().equals(TpActionType.UPDATE) || endereco.getTpAction().equals(TpActionType.INSERT)) {
						LogEnderecoModel logEnderecoModel = instanciarLogEndereco(endereco);
						// The neighbourhood is resolved, and created if needed, before the address
						// is saved, so the address row can reference it.
						logEnderecoModel.setBairro(buscarBairroPorNomeCriandoCasoNaoExista(endereco.getIdBairro(), endereco.getBairro(), endereco.getIdLocalidade(), conexao));

						if (logEnderecoModel.getIdEndereco() == null) {
							// No id means a new address; its id comes from MAX + 1 read on this
							// connection.
							logEnderecoModel.setIdEndereco(proximoIdLogEndereco(conexao));
							logEnderecoModel = (LogEnderecoModel) conexao.inserir(logEnderecoModel);
						} else {
							logEnderecoModel = (LogEnderecoModel) conexao.atualizar(logEnderecoModel);
						}

						// The link is built from the address returned by inserir or atualizar, so
						// it points at the saved row.
						PessoaEnderecoModel pessoaEnderecoModel = instanciarPessoaEndereco(endereco, codPessoa, logEnderecoModel);
						if (pessoaEnderecoModel.getIdPessoaEndereco() == null) {
							pessoaEnderecoModel.setIdPessoaEndereco(proximoIdPessoaEndereco(conexao));
							conexao.inserir(pessoaEnderecoModel);
						} else {
							conexao.atualizar(pessoaEnderecoModel);
						}

					}
				}

				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				e.printStackTrace();
				// The log then holds one line per address processed up to and including the
				// failing one, followed by the exception text, and this becomes the user-facing
				// warning.
				log.append(e.toString());
				msg.adicionarNovoAviso("Pessoa Fisica gravada, porem houve uma falha ao gravar o endereço: \r\n\r\n" + log);
			}

			return msg;
		}
	}

	/**
	 * Returns a reference only, with no query, when an id is given. Returns null when the name is
	 * blank or no locality is given, so the address is saved without a neighbourhood. Otherwise it
	 * normalizes the name, looks for a matching neighbourhood in that locality with an upper-cased
	 * LIKE, and inserts a new one with a MAX + 1 id when none matches.
	 */
	private LogBairroModel buscarBairroPorNomeCriandoCasoNaoExista(Integer idBairro, String nomeBairro, Integer idLocalidade, Conexao conexao) {
		LogBairroModel bairro = null;

		if (idBairro != null) {
			bairro = new LogBairroModel();
			bairro.setIdBairro(idBairro);
			return bairro;
		}

		if (nomeBairro == null || nomeBairro.isEmpty() || TreatString.removerEspacosExcedentes(nomeBairro).isEmpty()) {
			return null;
		}

		if (idLocalidade == null) {
			return null;
		}

		// Normalization comes before the search, so the search and any newly created row use the
		// same cleaned name.
		nomeBairro = TreatString.removeCaracteresEspeciais(nomeBairro);
		nomeBairro = TreatString.removerEspacosExcedentes(nomeBairro);
		nomeBairro = TreatString.toUpperCaseFirstLetter(nomeBairro);

		ConsultaComParametros consulta = new ConsultaComParametros(LogBairroModel.class);
		consulta.concatenar(" SELECT bairro ");
		consulta.concatenar(" FROM LogBairroModel bairro ");
		consulta.concatenar(" JOIN bairro.localidade localidade ");
		consulta.concatenar(" WHERE localidade.idLocalidade = :idLocalidade ");
		consulta.adicionarParametro("idLocalidade", idLocalidade);
		consulta.concatenar(" AND UPPER(bairro.nome) LIKE :nomeBairro ");
		consulta.adicionarParametroLikeFull("nomeBairro", nomeBairro.toUpperCase());
		// The first match is used when several neighbourhoods in the locality match.
		bairro = (LogBairroModel) conexao.buscarPrimeiroResultado(consulta);

		if (bairro == null) {
			bairro = new LogBairroModel();
			bairro.setIdBairro(proximoIdLogBairro(conexao));
			bairro.setLocalidade(new LogLocalidadeModel());
			bairro.getLocalidade().setIdLocalidade(idLocalidade);
			bairro.setNome(nomeBairro);
			bairro = (LogBairroModel) conexao.inserir(bairro);
		}

		return bairro;
	}

	/**
	 * MAX + 1 computed by the database on the given connection; unlike the email and phone
	 * helpers, there is no fallback to 1, so an empty table yields null.
	 */
	private Integer proximoIdLogBairro(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar("SELECT (MAX(idBairro) + 1) FROM LogBairroModel");
		return (Integer) conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Same MAX + 1 rule, for the person-address link table.
	 */
	private Integer proximoIdPessoaEndereco(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar("SELECT (MAX(idPessoaEndereco) + 1) FROM PessoaEnderecoModel");
		return (Integer) conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Same MAX + 1 rule, for the address table.
	 */
	private Integer proximoIdLogEndereco(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar("SELECT (MAX(idEndereco) + 1) FROM LogEnderecoModel");
		return (Integer) conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * True as soon as one entry is not IGNORE; a null or empty list, or a list of only IGNORE
	 * entries, means there is nothing to save.
	 */
	private boolean possuiEnderecoParaGravar(List<PessoaEnderecoModelView> listaEnderecos) {
		if (listaEnderecos == null || listaEnderecos.isEmpty()) {
			return false;
		}

		for (PessoaEnderecoModelView endereco : listaEnderecos) {
			if (!endereco.getTpAction().equals(TpActionType.IGNORE)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds one pipe-separated, CRLF-terminated line describing an address, used only in the
	 * failure warning.
	 */
	private StringBuilder criarLogEndereco(PessoaEnderecoModelView endercoModelView) {
		StringBuilder log = new StringBuilder();
		log.append("TpAction: ");
		log.append(endercoModelView.getTpAction().name());
		log.append("|");
		log.append("Principal: ");
		log.append(endercoModelView.isPrincipal());
		log.append("|");
		log.append("IdPessoaEndereco: ");
		log.append(endercoModelView.getIdPessoaEndereco());
		log.append("|");
		log.append("IdEndereco: ");
		log.append(endercoModelView.getIdEndereco());
		log.append("|");
		log.append("EnderecoFormatado: ");
		log.append(endercoModelView.getEnderecoFormatado());
		log.append("\r\n");

		return log;
	}

	/**
	 * Copies the view's id as it is; a null id tells gravarListaEnderecos to insert. Type and
	 * locality are set as references carrying only their ids.
	 */
	private LogEnderecoModel instanciarLogEndereco(PessoaEnderecoModelView endereco) {
		LogEnderecoModel logEnderecoModel = new LogEnderecoModel();
		logEnderecoModel.setIdEndereco(endereco.getIdEndereco());
		logEnderecoModel.setTipoEndereco(new LogTipoEnderecoModel());
		logEnderecoModel.getTipoEndereco().setIdTipoEndereco(endereco.getIdTipoEndereco());
		logEnderecoModel.setLocalidade(new LogLocalidadeModel());
		logEnderecoModel.getLocalidade().setIdLocalidade(endereco.getIdLocalidade());
		logEnderecoModel.setCep(endereco.getCep());
		logEnderecoModel.setEndereco(endereco.getEndereco());
		logEnderecoModel.setNumero(endereco.getNumero());
		logEnderecoModel.setComplemento(endereco.getComplemento());

		return logEnderecoModel;
	}

	/**
	 * Links the address to the person by code only, with the principal flag taken from the view.
	 */
	private PessoaEnderecoModel instanciarPessoaEndereco(PessoaEnderecoModelView endereco, Integer codPessoa, LogEnderecoModel logEnderecoModel) {
		PessoaEnderecoModel pessoaEnderecoModel = new PessoaEnderecoModel();
		pessoaEnderecoModel.setIdPessoaEndereco(endereco.getIdPessoaEndereco());
		pessoaEnderecoModel.setPessoa(new PessoaModel());
		pessoaEnderecoModel.getPessoa().setCodPessoa(codPessoa);
		pessoaEnderecoModel.setEndereco(logEnderecoModel);
		pessoaEnderecoModel.setFlagPrincipal(endereco.isPrincipal());

		return pessoaEnderecoModel;
	}

	/**
	 * Copies the principal address onto the person's own address fields. When there is no
	 * principal address, those fields keep their previous values.
	 */
	private SrhPessoaFisicaModel instanciaEnderecoPrincipalPessoa(SrhPessoaFisicaModel pessoaFisica, List<PessoaEnderecoModelView> listaEnderecos) {
		PessoaEnderecoModelView enderecoPrincipal = recuperarEnderecoPrincipal(listaEnderecos);
		if (enderecoPrincipal != null) {
			pessoaFisica.setCep(enderecoPrincipal.getCep());
			pessoaFisica.setUf(enderecoPrincipal.getUf());
			pessoaFisica.setCidade(enderecoPrincipal.getLocalidade());
			pessoaFisica.setBairro(enderecoPrincipal.getBairro());
			pessoaFisica.setEndereco(enderecoPrincipal.getEndereco());
			pessoaFisica.setNumero(enderecoPrincipal.getNumero());
			pessoaFisica.setComplemento(enderecoPrincipal.getComplemento());
		}

		return pessoaFisica;
	}

	/**
	 * Returns the first entry that is principal and not being deleted; any later principal entries
	 * are ignored. Returns null for a null list.
	 */
	private PessoaEnderecoModelView recuperarEnderecoPrincipal(List<PessoaEnderecoModelView> listaEnderecos) {
		if (listaEnderecos == null) {
			return null;
		}

		for (PessoaEnderecoModelView endereco : listaEnderecos) {
			if (endereco.isPrincipal() && !endereco.getTpAction().equals(TpActionType.DELETE)) {
				return endereco;
			}
		}

		return null;
	}

	/**
	 * JOIN FETCH loads the linked address together with the link, so the caller can read and
	 * delete it afterwards.
	 */
	public PessoaEnderecoModel buscarPessoaEndereco(Integer idPessoaEndereco) {
		ConsultaComParametros consulta = new ConsultaComParametros(PessoaEnderecoModel.class);
		consulta.concatenar(" SELECT pessoaEndereco ");
		consulta.concatenar(" FROM PessoaEnderecoModel pessoaEndereco ");
		consulta.concatenar(" JOIN pessoaEndereco.pessoa pessoa ");
		consulta.concatenar(" JOIN FETCH pessoaEndereco.endereco endereco ");
		consulta.concatenar(" WHERE pessoaEndereco.idPessoaEndereco = :idPessoaEndereco");
		consulta.adicionarParametro("idPessoaEndereco", idPessoaEndereco);
		return (PessoaEnderecoModel) dao.buscarResultadoUnico(consulta);
	}

	/**
	 * Loads every address link of a person, with each address fetched eagerly.
	 */
	public List<PessoaEnderecoModel> buscarListaPessoaEndereco(Integer codPessoa) {
		ConsultaComParametros consulta = new ConsultaComParametros(PessoaEnderecoModel.class);
		consulta.concatenar(" SELECT pessoaEndereco ");
		consulta.concatenar(" FROM PessoaEnderecoModel pessoaEndereco ");
		consulta.concatenar(" JOIN pessoaEndereco.pessoa pessoa ");
		consulta.concatenar(" JOIN FETCH pessoaEndereco.endereco endereco ");
		consulta.concatenar(" WHERE pessoa.codPessoa = :codPessoa");
		consulta.adicionarParametro("codPessoa", codPessoa);
		return dao.buscar(consulta);
	}

	/**
	 * Same delete-all-then-reinsert pattern as the councils, applied to emails. Stored emails are
	 * deleted only when the form has a code. When no valid email remains, the method returns right
	 * after deleting, which leaves the person with no emails. Each kept email gets a fresh id, and
	 * it is principal only when its flag is SIM.
	 */
	private void executeEmails(PessoaFisicaFormulario pfParaCrudModelView, SrhPessoaFisicaModel pessoaFisica) {
		if (pfParaCrudModelView.getCodPessoa() != null) {
			deletarEmailsPessoa(pfParaCrudModelView.getCodPessoa());
		}

		if (!isExistemEmailsValidos(pfParaCrudModelView.getEmails())) {
			return;
		}

		for (PessoaEmailModelView email : pfParaCrudModelView.getEmails()) {
			// Entries marked DELETE or with an empty address are skipped, matching the count in
			// isExistemEmailsValidos.
			if (TpActionType.DELETE.equals(email.getTpAction()) || TreatNull.getString(email.getEmail()).isEmpty()) {
				continue;
			}
			Scp55PessoaEmailModel pesEmail = new Scp55PessoaEmailModel();
			pesEmail.setIdPessoaEmail(getProximoIdPessoaEmail());
			pesEmail.setPessoa(pessoaFisica);

			Scp55TipoEmailModel tipoEmail = new Scp55TipoEmailModel();
			tipoEmail.setIdTipoEmail(email.getIdTipoEmail());

			pesEmail.setTipoEmail(tipoEmail);

			pesEmail.setEmail(email.getEmail());
			if (TpSimNaoType.SIM.equals(email.getPrincipal())) {
				pesEmail.setEhPrincipal(true);
			} else {
				pesEmail.setEhPrincipal(false);
			}

			dao.inserir(pesEmail);
		}
	}

	private void deletarEmailsPessoa(Integer codPessoa) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55PessoaEmailModel.class);
		consulta.concatenar(" SELECT email FROM Scp55PessoaEmailModel email ");
		consulta.concatenar(" JOIN email.pessoa pessoa ");
		consulta.concatenar(" WHERE pessoa.codPessoa = :codPessoa ");
		consulta.adicionarParametro("codPessoa", codPessoa);

		List<Scp55PessoaEmailModel> lista = dao.buscar(consulta);
		for (Scp55PessoaEmailModel email : lista) {
			dao.delete(email);
		}
	}

	/**
	 * An email counts as valid when it is not marked DELETE and its address is not empty; one such
	 * entry is enough for true.
	 */
	private boolean isExistemEmailsValidos(List<PessoaEmailModelView> emails) {
		if (emails == null) {
			return false;
		}

		Integer contador = 0;

		for (PessoaEmailModelView email : emails) {
			if (TpActionType.DELETE.equals(email.getTpAction()) || TreatNull.getString(email.getEmail()).isEmpty()) {
				continue;
			}

			contador++;
		}

		return contador > 0;
	}

	/**
	 * Rewrites phones wholesale, like emails. Optional parts (type, DDI, extension, carrier) are
	 * set only when given. The three flags come from the single contact type, so at most one of
	 * principal, fax and mobile is true for a phone.
	 */
	private void executeTelefones(PessoaFisicaFormulario pfParaCrudModelView, SrhPessoaFisicaModel pessoaFisica) {
		if (pfParaCrudModelView.getCodPessoa() != null) {
			deletarTefonesPessoa(pfParaCrudModelView.getCodPessoa());
		}

		if (!isExistemTelefonesValidos(pfParaCrudModelView.getListTelefones())) {
			return;
		}

		for (PessoaTelefoneModelView tel : pfParaCrudModelView.getListTelefones()) {
			if (TpActionType.DELETE.equals(tel.getTpAction()) || TreatNull.getString(tel.getNumero()).isEmpty()) {
				continue;
			}

			Scp55PessoaTelefoneModel telModel = new Scp55PessoaTelefoneModel();
			telModel.setIdPessoaTelefone(getProximoIdPessoaTelefone());
			telModel.setPessoa(pessoaFisica);
			if (tel.getIdTipoTelefone() != null) {
				Scp55TipoTelefoneModel tipoTelefone = new Scp55TipoTelefoneModel();
				tipoTelefone.setIdTipoTelefone(tel.getIdTipoTelefone());
				telModel.setTipoTelefone(tipoTelefone);
			}
			if (!TreatNull.getString(tel.getDdi()).isEmpty()) {
				telModel.setDdi(tel.getDdi());
			}
			if (!TreatNull.getString(tel.getNumero()).isEmpty()) {
				telModel.setNumero(tel.getNumero());
			}
			if (tel.getRamal() != null) {
				telModel.setRamal(tel.getRamal());
			}
			if (tel.getIdOperadoraTelefone() != null) {
				Scp55OperadoraTelefoneModel operadoraTelefone = new Scp55OperadoraTelefoneModel();
				operadoraTelefone.setIdOperadoraTelefone(tel.getIdOperadoraTelefone());
				telModel.setOperadoraTelefone(operadoraTelefone);
			}
			if (TipoContatoTabelaPessoaType.PRINCIPAL.equals(tel.getTipoContatoTabelaPessoa())) {
				telModel.setEhPrincipal(true);
			} else {
				telModel.setEhPrincipal(false);
			}
			if (TipoContatoTabelaPessoaType.FAX.equals(tel.getTipoContatoTabelaPessoa())) {
				telModel.setEhFax(true);
			} else {
				telModel.setEhFax(false);
			}
			if (TipoContatoTabelaPessoaType.CELULAR.equals(tel.getTipoContatoTabelaPessoa())) {
				telModel.setEhCelular(true);
			} else {
				telModel.setEhCelular(false);
			}

			dao.inserir(telModel);
		}
	}

	/**
	 * Reads MAX and adds 1 in Java; an empty table gives null, so it returns 1. For example, a
	 * highest id of 41 gives 42.
	 */
	private Integer getProximoIdPessoaEmail() {
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT MAX(email.idPessoaEmail) FROM Scp55PessoaEmailModel email");
		Number idNumber = (Number) dao.buscarResultadoUnico(consulta);
		if (idNumber != null && idNumber.intValue() >= 1) {
			Integer proximo = idNumber.intValue() + 1;
			return proximo;
		}

		return 1;
	}

	/**
	 * Same rule as the email ids, for phones.
	 */
	private Integer getProximoIdPessoaTelefone() {
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT MAX(tel.idPessoaTelefone) FROM Scp55PessoaTelefoneModel tel");
		Number idNumber = (Number) dao.buscarResultadoUnico(consulta);
		if (idNumber != null && idNumber.intValue() >= 1) {
			Integer proximo = idNumber.intValue() + 1;
			return proximo;
		}

		return 1;
	}

	/**
	 * Deletes every stored phone of the person one by one through the dao.
	 */
	private void deletarTefonesPessoa(Integer codPessoa) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55PessoaTelefoneModel.class);
		consulta.concatenar(" SELECT telefone FROM Scp55PessoaTelefoneModel telefone ");
		consulta.concatenar(" JOIN telefone.pessoa pessoa ");
		consulta.concatenar(" WHERE pessoa.codPessoa = :codPessoa ");
		consulta.adicionarParametro("codPessoa", codPessoa);

		List<Scp55PessoaTelefoneModel> lista = dao.buscar(consulta);
		for (Scp55PessoaTelefoneModel tel : lista) {
			dao.delete(tel);
		}
	}

	/**
	 * A phone counts as valid when it is not marked DELETE and has a number; one such entry is
	 * enough for true.
	 */
	private boolean isExistemTelefonesValidos(List<PessoaTelefoneModelView> listTelefones) {
		if (listTelefones == null) {
			return false;
		}

		Integer contador = 0;

		for (PessoaTelefoneModelView tel : listTelefones) {
			if (TpActionType.DELETE.equals(tel.getTpAction()) || TreatNull.getString(tel.getNumero()).isEmpty()) {
				continue;
			}

			contador++;
		}

		return contador > 0;
	}

	/**
	 * Shared by the blank-form setup and the model mapping, so both apply the same default to the
	 * social-name authorization.
	 */
	static TpSimNaoType resolverAutorizaNomeSocial(TpSimNaoType valorInformado) {
		return TpSimNaoType.comDefaultNao(valorInformado);
	}

	/**
	 * Loads the stored entity when the form has a code, or starts a new one, and copies the form
	 * onto it. Several fields are overwritten only when informed (mother's name, race, blood type,
	 * deficiency, birth city), so blank inputs keep their stored values; others are always
	 * replaced, including with null.
	 */
	private SrhPessoaFisicaModel montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(PessoaFisicaFormulario pfParaCrudModelView) {
		SrhPessoaFisicaModel pessoaFisica = null;

		if (pfParaCrudModelView.getCodPessoa() != null) {
			pessoaFisica = (SrhPessoaFisicaModel) dao.find(SrhPessoaFisicaModel.class, pfParaCrudModelView.getCodPessoa());
		} else {
			pessoaFisica = new SrhPessoaFisicaModel();
		}

		pessoaFisica.setTpModeloCnh(TpModeloCnhType.NAO_ENUMERADO);

		pessoaFisica.setCpf(TreatString.removeMascaraDocumento(pfParaCrudModelView.getCpf().trim()));
		pessoaFisica.setNome(TreatString.removerEspacosExcedentes(pfParaCrudModelView.getNome()));
		pessoaFisica.setDataNascimento(pfParaCrudModelView.getDataNascimento());
		pessoaFisica.setTpSexo(pfParaCrudModelView.getTpSexo());

		if (pfParaCrudModelView.getCodEstadoCivil() == null) {
			pessoaFisica.setEstadoCivil(null);
		} else {
			EstadoCivilModel estadoCivil = new EstadoCivilModel();
			estadoCivil.setCodEstadoCivil(pfParaCrudModelView.getCodEstadoCivil());
			pessoaFisica.setEstadoCivil(estadoCivil);
			// Only for marital-status code 10 is the marriage date copied; for any other code the
			// entity keeps whatever date it already had.
			if (estadoCivil.getCodEstadoCivil().equals(10)) {
				pessoaFisica.setDataCasamento(pfParaCrudModelView.getDataCasamento());
			}
		}

		if (pfParaCrudModelView.getCodFormacao() == null) {
			pessoaFisica.setFormacao(null);
		} else {
			FormacaoModel formacao = new FormacaoModel();
			formacao.setCodFormacao(pfParaCrudModelView.getCodFormacao());
			pessoaFisica.setFormacao(formacao);
		}

		// These three values are replaced further down by tratarTelefone and tratarEmail, which
		// derive them from the phone and email lists.
		pessoaFisica.setEmail(pfParaCrudModelView.getEmail());
		pessoaFisica.setCelular(pfParaCrudModelView.getCelular());
		pessoaFisica.setTelefone(pfParaCrudModelView.getTelefone());
		pessoaFisica.setRg(pfParaCrudModelView.getRg());
		pessoaFisica.setDtEmissaoRg(pfParaCrudModelView.getDtEmissaoRg());
		pessoaFisica.setDsRgEmissor(pfParaCrudModelView.getDsRgEmissor());
		pessoaFisica.setDsRgUf(pfParaCrudModelView.getDsRgUf());
		pessoaFisica.setNrTituloEleitor(pfParaCrudModelView.getNrTituloEleitor());
		pessoaFisica.setNrTituloEleitorDigito(pfParaCrudModelView.getNrTituloEleitorDigito());
		pessoaFisica.setNrTituloEleitorZona(pfParaCrudModelView.getNrTituloEleitorZona());
		pessoaFisica.setNrTituloEleitorSecao(pfParaCrudModelView.getNrTituloEleitorSecao());
		pessoaFisica.setDtEmissaoTitEleitor(pfParaCrudModelView.getDtEmissaoTituloEleitor());
		// Without a UF id, the voter-card UF is cleared.
		if (pfParaCrudModelView.getIdUfTituloEleitor() != null) {
			LogUfModel logUf = new LogUfModel();
			logUf.setIdUf(pfParaCrudModelView.getIdUfTituloEleitor());
			pessoaFisica.setUfEmissaoTituloEleitor(logUf);
		} else {
			pessoaFisica.setUfEmissaoTituloEleitor(null);
		}
		pessoaFisica.setNrRegistroCnh(pfParaCrudModelView.getNrRegistroCnh());
		pessoaFisica.setDtPrimeiraCnh(pfParaCrudModelView.getDtPrimeiraCnh());
		pessoaFisica.setDtEmissaoCnh(pfParaCrudModelView.getDtEmissaoCnh());
		pessoaFisica.setDtValidadeCnh(pfParaCrudModelView.getDtValidadeCnh());
		pessoaFisica.setTpModeloCnh(pfParaCrudModelView.getTpModeloCnh());

		// The birth city is replaced when either the code or the UF is given; when both are null,
		// the stored birth city stays.
		if (pfParaCrudModelView.getCodCidadeNascimento() != null || pfParaCrudModelView.getUfCidadeNascimento() != null) {
			CidadeModel cidadeNascimento = new CidadeModel();

			if (pfParaCrudModelView.getCodCidadeNascimento() != null) {
				cidadeNascimento.setCodCidade(pfParaCrudModelView.getCodCidadeNascimento());
			}

			if (pfParaCrudModelView.getUfCidadeNascimento() != null) {
				cidadeNascimento.setUf(pfParaCrudModelView.getUfCidadeNascimento());
			}

			pessoaFisica.setCidadeNascimento(cidadeNascimento);
		}
		pessoaFisica.setNmPai(pfParaCrudModelView.getNmPai());

		// Unlike the father's name, a blank mother's name does not erase the stored one.
		if (!TreatNull.getString(pfParaCrudModelView.getNmMae()).isEmpty()) {
			pessoaFisica.setNmMae(pfParaCrudModelView.getNmMae());
		}

		// NAO_ENUMERADO counts as "not informed", so it never overwrites a stored race, blood type
		// or deficiency.
		if (pfParaCrudModelView.getTpRaca() != null && !TpRacaType.NAO_ENUMERADO.equals(pfParaCrudModelView.getTpRaca())) {
			pessoaFisica.setTpRaca(pfParaCrudModelView.getTpRaca());
		}
		if (pfParaCrudModelView.getTpSanguineo() != null && !TpSanguineoType.NAO_ENUMERADO.equals(pfParaCrudModelView.getTpSanguineo())) {
			pessoaFisica.setTpSanguineo(pfParaCrudModelView.getTpSanguineo());
		}
		if (pfParaCrudModelView.getTpDeficiencia() != null && !TpDeficienciaType.NAO_ENUMERADO.equals(pfParaCrudModelView.getTpDeficiencia())) {
			pessoaFisica.setTpDeficiencia(pfParaCrudModelView.getTpDeficiencia());
		}

		// Work-card number and series are zero-padded on the left, and blank values are stored as
		// null.
		if (!TreatNull.getString(pfParaCrudModelView.getNrCarteiraTrabalho()).isEmpty()) {
			pessoaFisica.setNrCarteiraTrabalho(this.completaCaracteresNrCarteiraTrabalho(pfParaCrudModelView.getNrCarteiraTrabalho()));
		} else {
			pessoaFisica.setNrCarteiraTrabalho(null);
		}
		if (!TreatNull.getString(pfParaCrudModelView.getNrCarteiraTrabalhoSerie()).isEmpty()) {
			pessoaFisica.setNrCarteiraTrabalhoSerie(this.completaCaracteresNrCarteiraTrabalhoSerie(pfParaCrudModelView.getNrCarteiraTrabalhoSerie()));
		} else {
			pessoaFisica.setNrCarteiraTrabalhoSerie(null);
		}
		if (!TreatNull.getString(pfParaCrudModelView.getDsCarteiraTrabalhoUf()).isEmpty()) {
			pessoaFisica.setDsCarteiraTrabalhoUf(pfParaCrudModelView.getDsCarteiraTrabalhoUf());
		} else {
			pessoaFisica.setDsCarteiraTrabalhoUf(null);
		}
		if (!TreatNull.getString(pfParaCrudModelView.getNrPisPasep()).isEmpty()) {
			pessoaFisica.setNrPisPasep(pfParaCrudModelView.getNrPisPasep());
		} else {
			pessoaFisica.setNrPisPasep(null);
		}

		tratarTelefone(pessoaFisica, pfParaCrudModelView);
		tratarEmail(pessoaFisica, pfParaCrudModelView);

		pessoaFisica.setCertificadoReservista(pfParaCrudModelView.getCertificadoReservista());
		pessoaFisica.setTipoNacionalidade(pfParaCrudModelView.getTipoNacionalidade());
		pessoaFisica.setDataExpCtps(pfParaCrudModelView.getDataExpCtps());
		pessoaFisica.setTipoCotaDeficiencia(pfParaCrudModelView.getTipoCotaDeficiencia());
		pessoaFisica.setTipoTempoResidencia(pfParaCrudModelView.getTipoTempoResidencia());
		pessoaFisica.setTipoCondicaoIngresso(pfParaCrudModelView.getTipoCondicaoIngresso());
		pessoaFisica.setNomeSocial(pfParaCrudModelView.getNmSocial());
		pessoaFisica.setAutorizaNomeSocial(resolverAutorizaNomeSocial(pfParaCrudModelView.getAutorizaNomeSocial()));

		return pessoaFisica;
	}

	/**
	 * No valid email clears the person's email. Otherwise the last entry that is not marked DELETE
	 * and is flagged SIM is kept; if none is flagged, the email becomes null.
	 */
	private void tratarEmail(SrhPessoaFisicaModel pessoaFisica, PessoaFisicaFormulario pfParaCrudModelView) {
		if (!isExistemEmailsValidos(pfParaCrudModelView.getEmails())) {
			pessoaFisica.setEmail(null);
		} else {
			String desEmail = null;
			for (PessoaEmailModelView email : pfParaCrudModelView.getEmails()) {
				if (TpActionType.DELETE.equals(email.getTpAction()) || !email.getPrincipal().equals(TpSimNaoType.SIM)) {
					continue;
				}
				desEmail = email.getEmail();
			}
			pessoaFisica.setEmail(desEmail);
		}
	}

	/**
	 * No valid phone clears all three fields. Otherwise, among entries not marked DELETE and with
	 * a number, the last one of each type wins; for example, mobiles "1111" then "2222" give
	 * "2222". Types other than principal, fax and mobile contribute nothing.
	 */
	private void tratarTelefone(SrhPessoaFisicaModel pessoaFisica, PessoaFisicaFormulario pfParaCrudModelView) {
		if (!isExistemTelefonesValidos(pfParaCrudModelView.getListTelefones())) {
			pessoaFisica.setTelefone(null);
			pessoaFisica.setFax(null);
			pessoaFisica.setCelular(null);
		} else {
			String telPrincipal = null;
			String celular = null;
			String fax = null;
			for (PessoaTelefoneModelView tipoTel : pfParaCrudModelView.getListTelefones()) {
				if (TpActionType.DELETE.equals(tipoTel.getTpAction()) || TreatNull.getString(tipoTel.getNumero()).isEmpty()) {
					continue;
				}
				if (TipoContatoTabelaPessoaType.PRINCIPAL.equals(tipoTel.getTipoContatoTabelaPessoa())) {
					telPrincipal = tipoTel.getNumero();
				}
				if (TipoContatoTabelaPessoaType.FAX.equals(tipoTel.getTipoContatoTabelaPessoa())) {
					fax = tipoTel.getNumero();
				}
				if (TipoContatoTabelaPessoaType.CELULAR.equals(tipoTel.getTipoContatoTabelaPessoa())) {
					celular = tipoTel.getNumero();
				}
			}
			pessoaFisica.setTelefone(telPrincipal);
			pessoaFisica.setFax(fax);
			pessoaFisica.setCelular(celular);
		}
	}

	/**
	 * leftPad to 7 with zeros: "1234" becomes "0001234"; a value already 7 or more characters long
	 * is returned unchanged.
	 */
	private String completaCaracteresNrCarteiraTrabalho(String nrCarteiraTrabalho) {
		return StringUtils.leftPad(nrCarteiraTrabalho, 7, "0");
	}

	/**
	 * leftPad to 5 with zeros: "12" becomes "00012"; longer values are kept as they are.
	 */
	private String completaCaracteresNrCarteiraTrabalhoSerie(String nrCarteiraTrabalhoSerie) {
		return StringUtils.leftPad(nrCarteiraTrabalhoSerie, 5, "0");
	}

	/**
	 * Deletes family members and CNH categories and situations, then the SRH row through native
	 * SQL, then the foreign address, all in one transaction. The general-registry person is not
	 * deleted. An unknown code fails inside the try and is reported as ExceptionBusiness.
	 */
	public void excluirPessoaFisica(int codPessoa) {

		SrhPessoaFisicaModel pf = (SrhPessoaFisicaModel) dao.find(SrhPessoaFisicaModel.class, codPessoa);
		dao.beginTransaction();
		try {
			if (pf.getPessoaFamiliaCollection() != null) {
				for (SrhPessoaFamiliaModel pff : pf.getPessoaFamiliaCollection()) {
					dao.delete(pff);
				}
				// Each collection is cleared after its rows are deleted, so the loaded entity no
				// longer holds deleted children.
				pf.getPessoaFamiliaCollection().clear();
			}

			if (pf.getPessoaCategoriaCnhCollection() != null) {
				for (PessoaCategoriaCnhModel cat : pf.getPessoaCategoriaCnhCollection()) {
					dao.delete(cat);
				}
				pf.getPessoaCategoriaCnhCollection().clear();
			}

			if (pf.getPessoaSituacaoCnhCollection() != null) {
				for (PessoaSituacaoCnhModel sit : pf.getPessoaSituacaoCnhCollection()) {
					dao.delete(sit);
				}
				pf.getPessoaSituacaoCnhCollection().clear();
			}

			ConsultaComParametrosLegado delete = new ConsultaComParametrosLegado();
			delete.concatenar(" DELETE FROM SRH_PESSOAFISICA");
			delete.concatenar(" WHERE CODPESSOA = ?");
			delete.adicionarParametro(codPessoa);
			dao.updateNative(delete.getConsulta().toString(), delete.getParametros().toArray());

			// The foreign address is deleted only after the SRH row that references it is gone.
			if (pf.getEnderecoExterior() != null) {
				dao.delete(pf.getEnderecoExterior());
			}

			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao excluir Pessoa Física.", e);
		}
	}

	/**
	 * Class-council types, ordered by code.
	 */
	public List<SgpmTipoEntidadeClasseModel> getTipoEntidadeClasseListModel() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   tpEntidadeClasse ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SgpmTipoEntidadeClasseModel tpEntidadeClasse ");
		consulta.concatenar(" ORDER BY ");
		consulta.concatenar("   tpEntidadeClasse.codTipoEntidadeClasse ");

		return dao.search(SgpmTipoEntidadeClasseModel.class, consulta);
	}

	/**
	 * Each option pairs a phone-type id with its description; no ordering is requested.
	 */
	public List<OpcaoParaSelect> getOpcoesTipoTelefoneSCP55() {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55TipoTelefoneModel.class);
		consulta.concatenar("SELECT tipo FROM Scp55TipoTelefoneModel tipo");

		List<Scp55TipoTelefoneModel> listModel = dao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (Scp55TipoTelefoneModel tipoTel : listModel) {
			opcoes.add(new OpcaoParaSelect(tipoTel.getIdTipoTelefone(), tipoTel.getTipoTelefone()));
		}
		return opcoes;
	}

	/**
	 * Carrier options pair id with name, in whatever order the query returns.
	 */
	public List<OpcaoParaSelect> getOpcoesTipoOperadoraTelefoneSCP55() {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55OperadoraTelefoneModel.class);
		consulta.concatenar("SELECT operadora FROM Scp55OperadoraTelefoneModel operadora");

		List<Scp55OperadoraTelefoneModel> listModel = dao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (Scp55OperadoraTelefoneModel operadora : listModel) {
			opcoes.add(new OpcaoParaSelect(operadora.getIdOperadoraTelefone(), operadora.getNome()));
		}
		return opcoes;
	}

	/**
	 * Email-type options pair id with description.
	 */
	public List<OpcaoParaSelect> getOpcoesTipoEmailSCP55() {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55TipoEmailModel.class);
		consulta.concatenar("SELECT tipo FROM Scp55TipoEmailModel tipo");

		List<Scp55TipoEmailModel> listModel = dao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (Scp55TipoEmailModel tipoTel : listModel) {
			opcoes.add(new OpcaoParaSelect(tipoTel.getIdTipoEmail(), tipoTel.getTipoEmail()));
		}
		return opcoes;
	}

	/**
	 * Address-type options pair id with name.
	 */
	public List<OpcaoParaSelect> getOpcoesTipoEndereco() {
		ConsultaComParametros consulta = new ConsultaComParametros(LogTipoEnderecoModel.class);
		consulta.concatenar("SELECT tipoEndereco FROM LogTipoEnderecoModel tipoEndereco");

		List<LogTipoEnderecoModel> listModel = dao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (LogTipoEnderecoModel model : listModel) {
			opcoes.add(new OpcaoParaSelect(model.getIdTipoEndereco(), model.getNome()));
		}
		return opcoes;
	}

	/**
	 * With a UF id, only localities of that UF are listed; with null, every locality is listed.
	 * Either way they are sorted by name.
	 */
	public List<OpcaoParaSelect> getOpcoesLocaldade(Integer idUf) {
		ConsultaComParametros consulta = new ConsultaComParametros(LogLocalidadeModel.class);
		consulta.concatenar(" SELECT localidade ");
		consulta.concatenar(" FROM LogLocalidadeModel localidade ");
		if (idUf != null) {
			consulta.concatenar(" JOIN localidade.uf uf ");
			consulta.concatenar(" WHERE uf.idUf = :idUf ");
			consulta.adicionarParametro("idUf", idUf);
		}
		consulta.concatenar(" ORDER BY localidade.nome ");

		List<LogLocalidadeModel> listModel = dao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (LogLocalidadeModel model : listModel) {
			opcoes.add(new OpcaoParaSelect(model.getIdLocalidade(), model.getNome()));
		}
		return opcoes;
	}

	/**
	 * Lists every neighbourhood, unfiltered by locality.
	 */
	public List<OpcaoParaSelect> getOpcoesBairro() {
		ConsultaComParametros consulta = new ConsultaComParametros(LogBairroModel.class);
		consulta.concatenar("SELECT bairro FROM LogBairroModel bairro");

		List<LogBairroModel> listModel = dao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (LogBairroModel model : listModel) {
			opcoes.add(new OpcaoParaSelect(model.getIdBairro(), model.getNome()));
		}
		return opcoes;
	}

	/**
	 * UF options pair id with full name.
	 */
	public List<OpcaoParaSelect> getOpcoesUf() {
		ConsultaComParametros consulta = new ConsultaComParametros(LogUfModel.class);
		consulta.concatenar("SELECT uf FROM LogUfModel uf");

		List<LogUfModel> listModel = dao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (LogUfModel model : listModel) {
			opcoes.add(new OpcaoParaSelect(model.getIdUf(), model.getNome()));
		}
		return opcoes;
	}

	/**
	 * Case-insensitive, because both sides are upper-cased; the sigla must not be null.
	 */
	public LogUfModel buscarUfPorSigla(String siglaUf) {
		ConsultaComParametros consulta = new ConsultaComParametros(LogUfModel.class);
		consulta.concatenar(" SELECT uf ");
		consulta.concatenar(" FROM LogUfModel uf ");
		consulta.concatenar(" WHERE UPPER(uf.sigla) = :siglaUf ");
		consulta.adicionarParametro("siglaUf", siglaUf.toUpperCase());
		return (LogUfModel) dao.buscarResultadoUnico(consulta);
	}

	/**
	 * Exact case-insensitive name match within the UF; the name must not be null.
	 */
	public LogLocalidadeModel buscarLocalidadePorNomeComIdUf(String nomeLocalidade, Integer idUf) {
		ConsultaComParametros consulta = new ConsultaComParametros(LogLocalidadeModel.class);
		consulta.concatenar(" SELECT localidade ");
		consulta.concatenar(" FROM LogLocalidadeModel localidade ");
		consulta.concatenar(" JOIN localidade.uf uf ");
		consulta.concatenar(" WHERE uf.idUf = :idUf ");
		consulta.concatenar(" AND UPPER(localidade.nome) = :nomeLocalidade ");
		consulta.adicionarParametro("idUf", idUf);
		consulta.adicionarParametro("nomeLocalidade", nomeLocalidade.toUpperCase());
		return (LogLocalidadeModel) dao.buscarResultadoUnico(consulta);
	}

	/**
	 * Country options, sorted by country name.
	 */
	public List<OpcaoParaSelect> getOpcoesPais() {
		ConsultaComParametros consulta = new ConsultaComParametros(PaisModel.class);
		consulta.concatenar("SELECT pais FROM PaisModel pais ORDER BY pais.nmPais");

		List<PaisModel> listPais = dao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (PaisModel pais : listPais) {
			opcoes.add(new OpcaoParaSelect(pais.getIdPais(), pais.getNmPais()));
		}
		return opcoes;
	}
}

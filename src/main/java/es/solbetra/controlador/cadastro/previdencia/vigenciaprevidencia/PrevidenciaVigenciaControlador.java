/*
 * Manages the validity periods (vigências) of a pension scheme: it lists them page by page, loads
 * the edit screen, validates and saves a period together with its rate and family-benefit tables,
 * and deletes a period. Each public method opens its own Conexao and builds a
 * PrevidenciaVigenciaBO on it for lookups and writes. Saving runs in a fixed order: the checks add
 * to the form's EsMensagens, any warning or error stops the save, and only then does one
 * transaction write the period and its child tables. Which fields and tables apply depends on the
 * scheme's type, RGPS or RPPS, read from the stored SrhPrevidenciaModel.
 */
package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.utils.TreatNull;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.previdencia.PrevidenciaVigenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaFaixaAposentadoPensionistaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaSFModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpFaixaPrevidenciaAposentadoPensionistaType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * No state is kept between calls except the session, and each public method closes its connection
 * through try-with-resources, including when an exception is thrown.
 */
public class PrevidenciaVigenciaControlador {

	/**
	 * Session context handed to every Conexao and business object this controller creates.
	 */
	private AuxSessionModel auxSession;

	public PrevidenciaVigenciaControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Builds the listing form: it resolves which scheme is selected, fetches one page of its
	 * periods, converts them to list rows, and fills the scheme options for the filter.
	 */
	public FormularioListagemPrevidenciaVigencia listar(FormularioListagemPrevidenciaVigencia formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// A null form, such as on first entry, becomes an empty one, so the scheme lookup
			// below runs with a null id.
			if (formulario == null) {
				formulario = new FormularioListagemPrevidenciaVigencia();
			}
			// This must run before the paged search, because it may replace a null or given id
			// with the first scheme the BO returns.
			formulario = recuperarPrevidenciaSelecionada(formulario, conexao);

			Paginacao<SrhPrevidenciaVigenciaModel> paginacaoModel = new PrevidenciaVigenciaBO(conexao, auxSession).buscarPrevidenciaVigenciaPaginado(formulario.getIdPrevidencia(), numeroDaPagina, tamanhoDaPagina);
			
			// The total count from the model page is passed on unchanged, so paging controls stay
			// correct even though only the current page's rows are converted.
			formulario.setPaginacaoPrevidenciaVigencia(
				new Paginacao<>(converterModelEmModelViewPrevidenciaVigenciaListagem(paginacaoModel.getRegistros())
				, paginacaoModel.getQuantidadeTotal())
			);
			
			// A null id is passed here, unlike in carregarTela, so the options are built from
			// whatever the BO returns for no filter.
			formulario.setOpcoesPrevidencia(recuperarOpcoesPrevidencia(null, conexao));
			
			return formulario;
			
		}
	}

	/**
	 * Takes the first scheme of the list ordered by type and copies its id and type into the form;
	 * when the list is empty the form is returned untouched.
	 */
	private FormularioListagemPrevidenciaVigencia recuperarPrevidenciaSelecionada(FormularioListagemPrevidenciaVigencia formulario, Conexao conexao) {
		List<SrhPrevidenciaModel> listaPrevidencias = new PrevidenciaVigenciaBO(conexao, auxSession).buscarPrevidenciasOrdenadasPorTipo(formulario.getIdPrevidencia());

		if (!listaPrevidencias.isEmpty()) {
			formulario.setIdPrevidencia(listaPrevidencias.get(0).getIdPrevidencia());
			formulario.setTpPrevidencia(listaPrevidencias.get(0).getTpPrevidencia());
		}

		return formulario;
	}

	private List<PrevidenciaVigenciaListagemModelView> converterModelEmModelViewPrevidenciaVigenciaListagem(List<SrhPrevidenciaVigenciaModel> listaModel) {
		List<PrevidenciaVigenciaListagemModelView> listaModelView = new ArrayList<PrevidenciaVigenciaListagemModelView>();
		for (SrhPrevidenciaVigenciaModel model : listaModel) {
			listaModelView.add(new PrevidenciaVigenciaListagemModelView(model));
		}
		return listaModelView;
	}

	/**
	 * Each option's label joins number and name with " - ", for example "3 - Own scheme", and its
	 * extra value is the scheme type as text; a scheme with a null type would fail on toString.
	 */
	private List<OpcaoParaSelect> recuperarOpcoesPrevidencia(Integer idPrevidencia, Conexao conexao) {
		List<SrhPrevidenciaModel> listaPrevidencia = new PrevidenciaVigenciaBO(conexao, auxSession).buscarPrevidencias(idPrevidencia);
		List<OpcaoParaSelect> listaOpcoesPrevidencia = new ArrayList<OpcaoParaSelect>();
		for (SrhPrevidenciaModel previdencia : listaPrevidencia) {
			listaOpcoesPrevidencia.add(
				new OpcaoParaSelect(previdencia.getIdPrevidencia(), previdencia.getNrPrevidencia() + " - " + previdencia.getNmPrevidencia(), previdencia.getTpPrevidencia().toString())
			);
		}
		return listaOpcoesPrevidencia;
	}

	/**
	 * Three cases: a null form becomes a blank one, a form with an id and no messages is reloaded
	 * from the database, and any other form keeps its submitted values.
	 */
	public FormularioEdicaoPrevidenciaVigencia carregarTela(FormularioEdicaoPrevidenciaVigencia formulario) {
		try(Conexao conexao = new Conexao(auxSession)) {
			if(formulario == null) {
				formulario = new FormularioEdicaoPrevidenciaVigencia();
			} else if(formulario.getIdPrevidenciaVigencia() != null && formulario.getEsMensagens().estaVazio()) {
				SrhPrevidenciaVigenciaModel previdenciaVigencia = (SrhPrevidenciaVigenciaModel) conexao.buscar(SrhPrevidenciaVigenciaModel.class, formulario.getIdPrevidenciaVigencia());
				formulario = new FormularioEdicaoPrevidenciaVigencia(previdenciaVigencia);
			} 
			// Options are rebuilt on every call, because neither the reloaded form nor a new one
			// carries them.
			formulario.setOpcoesPrevidencia(recuperarOpcoesPrevidencia(formulario.getIdPrevidencia(), conexao));
			return formulario;
		}
	}
	
	/**
	 * Validates, then in one transaction saves the period and replaces its child tables; the form
	 * comes back with the accumulated messages or with a single success message.
	 */
	public FormularioEdicaoPrevidenciaVigencia gravar(FormularioEdicaoPrevidenciaVigencia formulario) {
		try(Conexao conexao = new Conexao(auxSession)) {
			// Every check adds to the same message set, so the user sees all problems at once
			// rather than only the first.
			formulario.getEsMensagens().adicionar(validarDadosBasicos(formulario, conexao));
			// The scheme is fetched only when an id was chosen; the type-specific checks below
			// need it and are skipped when it is null.
			SrhPrevidenciaModel previdencia = formulario.getIdPrevidencia() == null ? null : conexao.buscar(SrhPrevidenciaModel.class, formulario.getIdPrevidencia());
			if(previdencia != null) {
				formulario.getEsMensagens().adicionar(validaPrevidenciaGeral(formulario, previdencia));
				formulario.getEsMensagens().adicionar(validaPrevidenciaPropria(formulario, previdencia));
			}
			// The main rate table is checked for every scheme type, and an empty complement gives
			// messages such as "Tabela Previdência  incompleta".
			formulario.getEsMensagens().adicionar(validaTabelaPrevidencia(formulario.getListaPrevidenciaFaixa(), ""));
			formulario.getEsMensagens().adicionar(validaTabelaSalarioFamilia(formulario));
			
			// The retired/pensioner table is only validated for RPPS schemes that chose the
			// table-based rate.
			if(previdencia != null && isValidarTabelaFaixaApoPen(formulario, previdencia)) {
				formulario.getEsMensagens().adicionar(validaTabelaPrevidencia(formulario.getListaPrevidenciaFaixaAposentadoPensionista(), "Aposentados/Pensionistas"));
			}
			
			// Warnings block saving as well as errors, since contemAvisoOuErro tests both.
			if(formulario.getEsMensagens().contemAvisoOuErro()) {
				return formulario;
			}
			
			conexao.beginTransaction();
			try {
				SrhPrevidenciaVigenciaModel previdenciaVigencia = converterFormularioEmModel(formulario, previdencia);
				// The saved model returned here is the one the child rows point to, so the child
				// writes must come after this call.
				previdenciaVigencia = new PrevidenciaVigenciaBO(conexao, auxSession).inserirAtualizar(previdenciaVigencia);
				gravarPrevidenciaFaixa(formulario, previdenciaVigencia, conexao);
				gravarPrevidenciaSalarioFamilia(formulario, previdenciaVigencia, conexao);
				// Only RPPS schemes have the retired/pensioner table rewritten, so for RGPS any
				// existing rows of that table are left as they are.
				if(previdencia.ehPrevidenciaRegimeRPPS()) {
					gravarPrevidenciaFaixaAposentadoPensionista(formulario, previdenciaVigencia, conexao);				
				}
				conexao.commitTransaction();
			} catch(Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao gravar Vigência Previdência.", e);
			}
			// The message set is replaced rather than appended to, so earlier messages are dropped
			// after a successful save.
			formulario.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			return formulario;
		}
	}
	
	/**
	 * True only for an RPPS scheme whose form selects ALIQUOTA_TABELA; ALIQUOTA_FIXA or a null
	 * type gives false.
	 */
	private boolean isValidarTabelaFaixaApoPen(FormularioEdicaoPrevidenciaVigencia formulario, SrhPrevidenciaModel previdencia) {
		return previdencia.ehPrevidenciaRegimeRPPS() 
				&& formulario.getTipoFaixaAposentadoPensionista() != null
				&& TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_TABELA.equals(formulario.getTipoFaixaAposentadoPensionista());
	}

	/**
	 * Replaces the rate bands: it deletes every stored band of the period, then inserts one row
	 * per form entry, so removed entries disappear and the final table matches the form.
	 */
	private void gravarPrevidenciaFaixa(FormularioEdicaoPrevidenciaVigencia formulario, SrhPrevidenciaVigenciaModel previdenciaVigencia, Conexao conexao) {
		List<SrhPrevidenciaFaixaModel> listaPrevidenciaFaixa = new PrevidenciaVigenciaBO(conexao, auxSession).buscarPrevidenciaFaixaPorIdPrevidenciaVigencia(formulario.getIdPrevidenciaVigencia());
		for (SrhPrevidenciaFaixaModel previdenciaFaixa : listaPrevidenciaFaixa) {
			conexao.excluir(previdenciaFaixa);
		}

		for (PrevidenciaFaixaModelView modelView : formulario.getListaPrevidenciaFaixa()) {
			conexao.inserir(instanciarPrevidenciaFaixaModel(modelView, previdenciaVigencia));
		}
	}
	
	/**
	 * Uses the same delete-then-insert replacement as the rate bands, applied to the
	 * family-benefit table.
	 */
	private void gravarPrevidenciaSalarioFamilia(FormularioEdicaoPrevidenciaVigencia formulario, SrhPrevidenciaVigenciaModel previdenciaVigencia, Conexao conexao) {
		List<SrhPrevidenciaSFModel> listaPrevidenciaSF = new PrevidenciaVigenciaBO(conexao, auxSession).buscarPrevidenciaSalarioFamiliaPorIdPrevidenciaVigencia(formulario.getIdPrevidenciaVigencia());
		for (SrhPrevidenciaSFModel previdenciaSF : listaPrevidenciaSF) {
			conexao.excluir(previdenciaSF);
		}

		for (PrevidenciaSalarioFamiliaModelView modelView : formulario.getListaPrevidenciaSalarioFamilia()) {
			conexao.inserir(instanciarPrevidenciaSalarioFamilia(modelView, previdenciaVigencia));
		}
	}	
	
	/**
	 * Stored rows are always deleted, but new ones are inserted only for ALIQUOTA_TABELA, so
	 * switching to the fixed rate leaves this table empty.
	 */
	private void gravarPrevidenciaFaixaAposentadoPensionista(FormularioEdicaoPrevidenciaVigencia formulario, SrhPrevidenciaVigenciaModel previdenciaVigencia, Conexao conexao) {
		List<SrhPrevidenciaFaixaAposentadoPensionistaModel> listaPrevidenciaFaixa = new PrevidenciaVigenciaBO(conexao, auxSession).buscarPrevidenciaFaixaAposentadoPensionistaPorIdPrevidenciaVigencia(formulario.getIdPrevidenciaVigencia());
		for (SrhPrevidenciaFaixaAposentadoPensionistaModel previdenciaFaixa : listaPrevidenciaFaixa) {
			conexao.excluir(previdenciaFaixa);
		}

		if(TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_TABELA.equals(formulario.getTipoFaixaAposentadoPensionista())) {
			for (PrevidenciaFaixaModelView modelView : formulario.getListaPrevidenciaFaixaAposentadoPensionista()) {
				conexao.inserir(instanciarPrevidenciaFaixaAposentadoPensionistaModel(modelView, previdenciaVigencia));
			}
		}
	}	

	private SrhPrevidenciaFaixaAposentadoPensionistaModel instanciarPrevidenciaFaixaAposentadoPensionistaModel( PrevidenciaFaixaModelView modelView, 
			SrhPrevidenciaVigenciaModel previdenciaVigencia ) {
		
		SrhPrevidenciaFaixaAposentadoPensionistaModel model = new SrhPrevidenciaFaixaAposentadoPensionistaModel();
		model.setPrevidenciaVigencia(previdenciaVigencia);
		model.setVlAliquotaPrevidencia(modelView.getVlAliquotaPrevidencia());
		model.setVlFaixaPrevidencia(modelView.getVlFaixaPrevidencia());
		return model;
	}

	private SrhPrevidenciaSFModel instanciarPrevidenciaSalarioFamilia(PrevidenciaSalarioFamiliaModelView modelView, SrhPrevidenciaVigenciaModel previdenciaVigencia) {
		SrhPrevidenciaSFModel model = new SrhPrevidenciaSFModel();
		model.setPrevidenciaVigencia(previdenciaVigencia);
		model.setVlBeneficioSF(modelView.getVlBeneficioSF());
		model.setVlFaixaSF(modelView.getVlFaixaSF());
		return model;
	}
	
	/**
	 * Copies the band limit and rate into a new row linked to the saved period; no id is set, so
	 * each call describes a fresh row to insert.
	 */
	private SrhPrevidenciaFaixaModel instanciarPrevidenciaFaixaModel(PrevidenciaFaixaModelView modelView, SrhPrevidenciaVigenciaModel previdenciaVigencia) {
		SrhPrevidenciaFaixaModel model = new SrhPrevidenciaFaixaModel();
		model.setPrevidenciaVigencia(previdenciaVigencia);
		model.setVlAliquotaPrevidencia(modelView.getVlAliquotaPrevidencia());
		model.setVlFaixaPrevidencia(modelView.getVlFaixaPrevidencia());
		return model;
	}

	/**
	 * Builds the period to save, keeping only the fields that belong to the scheme's type and
	 * setting the others to zero, null or NAO.
	 */
	private SrhPrevidenciaVigenciaModel converterFormularioEmModel(FormularioEdicaoPrevidenciaVigencia formulario, SrhPrevidenciaModel previdencia) {
		SrhPrevidenciaVigenciaModel model = new SrhPrevidenciaVigenciaModel();
		model.setIdPrevidenciaVigencia(formulario.getIdPrevidenciaVigencia());
		model.setDtVigenciaPrevidencia(formulario.getDtVigenciaPrevidencia());
		// The scheme reference is a new model holding just the id, enough for the link to be
		// stored.
		model.setPrevidencia(new SrhPrevidenciaModel());
		model.getPrevidencia().setIdPrevidencia(formulario.getIdPrevidencia());
		model.setVlAliquotaPatronal(formulario.getVlAliquotaPatronal());
		

		
		// For RGPS, the RAT, FAP, individual-contributor and EBAS fields come from the form, and
		// every RPPS-only value is zeroed or cleared.
		if(previdencia.getTpPrevidencia().equals(TpPrevidenciaType.RGPS)) {
			model.setVlAliquotaPatronalRat(formulario.getVlAliquotaPatronalRat());
			model.setVlAliquotaPatronalFap(formulario.getVlAliquotaPatronalFap());
			model.setVlAliquotaContribuinteIndividual(formulario.getVlAliquotaContribuinteIndividual());
			model.setVlAliquotaPatronalContribuinteIndividual(formulario.getVlAliquotaPatronalContribuinteIndividual());
			model.setVlAliquotaPatronalTaxa(BigDecimal.ZERO);
			model.setVlAliquotaPatronalSuplementar(BigDecimal.ZERO);
			model.setVlAliquotaInativos(BigDecimal.ZERO);
			model.setVlTetoInativos(BigDecimal.ZERO);
			model.setTipoFaixaAposentadoPensionista(null);
			model.setBeneficenteEbas(formulario.getBeneficenteEbas());
			model.setVlAliquotaEbas(formulario.getVlAliquotaEbas());
		} else {
			// For RPPS, the RGPS-only rates are zeroed, EBAS is forced to NAO with no rate, and
			// the fee and supplementary rates come from the form.
			model.setVlAliquotaPatronalRat(BigDecimal.ZERO);
			model.setVlAliquotaPatronalFap(BigDecimal.ZERO);
			model.setVlAliquotaContribuinteIndividual(BigDecimal.ZERO);
			model.setVlAliquotaPatronalContribuinteIndividual(BigDecimal.ZERO);
			model.setVlAliquotaPatronalContribuinteIndividual(BigDecimal.ZERO);
			model.setVlAliquotaPatronalTaxa(formulario.getVlAliquotaPatronalTaxa());
			model.setVlAliquotaPatronalSuplementar(formulario.getVlAliquotaPatronalSuplementar());
			model.setBeneficenteEbas(TpSimNaoType.NAO);
			model.setVlAliquotaEbas(null);
			
			// The fixed inactive rate and ceiling are kept only under ALIQUOTA_FIXA; under the
			// table option both are zero and the rates live in the separate table.
			if(TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_FIXA.equals(formulario.getTipoFaixaAposentadoPensionista())) {
				model.setVlAliquotaInativos(formulario.getVlAliquotaInativos());
				model.setVlTetoInativos(formulario.getVlTetoInativos());
			} else {
				model.setVlAliquotaInativos(BigDecimal.ZERO);
				model.setVlTetoInativos(BigDecimal.ZERO);
			}
			model.setTipoFaixaAposentadoPensionista(formulario.getTipoFaixaAposentadoPensionista());
		}

		return model;
	}

	/**
	 * Checks the fields every scheme type needs: scheme, start date and employer rate.
	 */
	private EsMensagens validarDadosBasicos(FormularioEdicaoPrevidenciaVigencia formulario, Conexao conexao) {
		EsMensagens validacao = new EsMensagens();
		if (formulario.getIdPrevidencia() == null) {
			validacao.adicionarNovoErroNaoNulo("Tipo de previdência");
		}
		// The ordering check runs only on insert; when editing an existing period, its date is not
		// compared with the current one.
		if (formulario.getDtVigenciaPrevidencia() == null) {
			validacao.adicionarNovoErroNaoNulo("Data vigência");
		} else if (formulario.getIdPrevidenciaVigencia() == null) {
			//Insert
			SrhPrevidenciaVigenciaModel previdenciaVigente = new PrevidenciaVigenciaBO(conexao, auxSession).buscarPrevidenciaVigenciaVigentePorTipo(formulario.getIdPrevidencia());
			// The new date must be strictly later than the latest current period: if that period
			// starts on 01/01/2024, then 01/01/2024 or earlier is rejected and 02/01/2024 is
			// accepted.
			if (previdenciaVigente != null && (formulario.getDtVigenciaPrevidencia().before(previdenciaVigente.getDtVigenciaPrevidencia()) 
					|| formulario.getDtVigenciaPrevidencia().equals(previdenciaVigente.getDtVigenciaPrevidencia()))) {
				validacao.adicionarNovoErro("Data Vigência deve ser maior que [" + new SimpleDateFormat("dd/MM/yyyy").format(previdenciaVigente.getDtVigenciaPrevidencia()) + "] (Ultima data vigente para essa previdência)");
			}
		}
		if (formulario.getVlAliquotaPatronal() == null) {
			validacao.adicionarNovoErroNaoNulo("Alíquota patronal");
		}
		return validacao;
	}
	

	/**
	 * Checks RGPS-only fields; it returns no messages for RPPS or for a scheme with a null type.
	 */
	private EsMensagens validaPrevidenciaGeral(FormularioEdicaoPrevidenciaVigencia formulario, SrhPrevidenciaModel previdencia) {
		EsMensagens validacao = new EsMensagens();
		if (previdencia.getTpPrevidencia() == null || previdencia.getTpPrevidencia().equals(TpPrevidenciaType.RPPS)) {
			return validacao;
		}
		if (formulario.getVlAliquotaPatronalRat() == null) {
			validacao.adicionarNovoErroNaoNulo("Alíquota RAT");
		}		
		if (formulario.getVlAliquotaPatronalFap() == null) {
			validacao.adicionarNovoErroNaoNulo("Alíquota FAP");
		}
		
		if (formulario.getDtVigenciaPrevidencia() != null) {
			// A alíquota patronal de contribuinte individual só é exigida para vigências após 12/2023
			SrhCompetenciaModel competenciaVigencia = new SrhCompetenciaModel(formulario.getDtVigenciaPrevidencia());
			// The boundary is the competence 12/2023, compared through the single-integer form of
			// each competence.
			SrhCompetenciaModel dezembroVinteTres = new SrhCompetenciaModel(12, 2023);
			// A period in that boundary competence counts as not later, so the field must be left
			// empty, while one in a later competence must fill it.
			if (competenciaVigencia.getCompetenciaComoUnicoInt() > dezembroVinteTres.getCompetenciaComoUnicoInt()) {
				if (formulario.getVlAliquotaPatronalContribuinteIndividual() == null) {
					validacao.adicionarNovoErroNaoNulo("Alíq. Patronal Contribuinte Individual");
				}
			} else {
				if (formulario.getVlAliquotaPatronalContribuinteIndividual() != null) {
					validacao.adicionarNovoErro("Alíq. Patronal Contribuinte Individual - Não deve ser preenchida");
				}
			}
		}
		
		// With EBAS marked SIM, the EBAS rate is rejected when the value returned by
		// TreatNull.getBigDecimal compares equal to zero.
		if (TpSimNaoType.SIM.equals(formulario.getBeneficenteEbas()) && TreatNull.getBigDecimal(formulario.getVlAliquotaEbas()).compareTo(BigDecimal.ZERO) == 0) {
			validacao.adicionarNovoErro("Alíquota INSS Autônomo");
		}
		
		return validacao;
	}

	/**
	 * Checks RPPS-only fields; it returns no messages for RGPS or for a scheme with a null type.
	 */
	private EsMensagens validaPrevidenciaPropria(FormularioEdicaoPrevidenciaVigencia formulario, SrhPrevidenciaModel previdencia) {
		EsMensagens validacao = new EsMensagens();
		if (previdencia.getTpPrevidencia() == null || previdencia.getTpPrevidencia().equals(TpPrevidenciaType.RGPS)) {
			return validacao;
		}

		if (formulario.getVlAliquotaPatronalTaxa() == null) {
			validacao.adicionarNovoErroNaoNulo("Taxa");
		}		
		if (formulario.getVlAliquotaPatronalSuplementar() == null) {
			validacao.adicionarNovoErroNaoNulo("Alíquota Suplementar");
		}		
		
		// The inactive rate and ceiling are required only under ALIQUOTA_FIXA; ALIQUOTA_TABELA
		// relies on the separate table check in gravar.
		if(formulario.getTipoFaixaAposentadoPensionista() == null) {
			validacao.adicionarNovoErroNaoNulo("Alíquota inativos");
		} else if(formulario.getTipoFaixaAposentadoPensionista().equals(TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_FIXA)) {
			if (formulario.getVlAliquotaInativos() == null) {
				validacao.adicionarNovoErroNaoNulo("Alíquota inativos");
			}		
			if (formulario.getVlTetoInativos() == null) {
				validacao.adicionarNovoErroNaoNulo("Valor Excedente");
			}			
		}
		
		if(formulario.getTipoFaixaAposentadoPensionista() == null) {
			validacao.adicionarNovoErroNaoNulo("Tipo Alíquota Inativos");
		}	
		
		return validacao;
	}
	

	/**
	 * Rejects a null or empty band list, then any band missing a limit or rate, then repeated band
	 * limits; it stops at the first of these three checks that fails.
	 */
	private EsMensagens validaTabelaPrevidencia(List<PrevidenciaFaixaModelView> listFaixaPrev, String complemento) {
		EsMensagens validacao = new EsMensagens();
		
		if (listFaixaPrev != null && !listFaixaPrev.isEmpty()) {
			boolean tabelaPrevidenciaIncompleta = false;
			for (PrevidenciaFaixaModelView faixa : listFaixaPrev) {
				if (faixa.getVlFaixaPrevidencia() == null || faixa.getVlAliquotaPrevidencia() == null) {
					tabelaPrevidenciaIncompleta = true;
					break;
				}
			}
			if (tabelaPrevidenciaIncompleta == true) {
				validacao.adicionarNovoErro("Tabela Previdência " + complemento + " incompleta");
				return validacao;
			} else {
				boolean contemValoresDuplicadosEntreAsFaixas = false;
				// Compares every ordered pair of bands by limit only; compareTo ignores scale, so
				// 1000.0 and 1000.00 count as duplicates, while equal rates are allowed.
				for (int i = 0; i < listFaixaPrev.size(); i++) {
					for (int j = 0; j < listFaixaPrev.size(); j++) {
						if (i == j) {
							continue;
						}
						if (listFaixaPrev.get(i).getVlFaixaPrevidencia().compareTo(listFaixaPrev.get(j).getVlFaixaPrevidencia()) == 0) {
							contemValoresDuplicadosEntreAsFaixas = true;
							break;
						} else if (listFaixaPrev.get(i).getVlFaixaPrevidencia().compareTo(listFaixaPrev.get(j).getVlFaixaPrevidencia()) == 0) {
							contemValoresDuplicadosEntreAsFaixas = true;
							break;
						}
					}
					if (contemValoresDuplicadosEntreAsFaixas) {
						break;
					}
				}
				if (contemValoresDuplicadosEntreAsFaixas) {
					validacao.adicionarNovoErro("Existem valores duplicados na Tabela Previdência " + complemento  +".");
				}
				return validacao;
			}
		} else {
			validacao.adicionarNovoErro("Tabela Previdência " + complemento  +" não preenchida.");
			return validacao;
		}
	}

	/**
	 * Runs the same three checks as the rate-band table: not empty, complete rows, and no repeated
	 * band limits.
	 */
	private EsMensagens validaTabelaSalarioFamilia(FormularioEdicaoPrevidenciaVigencia formulario) {
		EsMensagens validacao = new EsMensagens();
		
		if (formulario.getListaPrevidenciaSalarioFamilia() != null && !formulario.getListaPrevidenciaSalarioFamilia().isEmpty()) {
			boolean tabelaSalarioFamiliaIncompleta = false;
			for (PrevidenciaSalarioFamiliaModelView faixa : formulario.getListaPrevidenciaSalarioFamilia()) {
				if (faixa.getVlFaixaSF() == null || faixa.getVlBeneficioSF() == null) {
					tabelaSalarioFamiliaIncompleta = true;
					break;
				}
			}
			if (tabelaSalarioFamiliaIncompleta == true) {
				validacao.adicionarNovoErro("Tabela Salário Família incompleta");
				return validacao;
			} else {
				boolean contemValoresDuplicadosEntreAsFaixas = false;
				for (int i = 0; i < formulario.getListaPrevidenciaSalarioFamilia().size(); i++) {
					for (int j = 0; j < formulario.getListaPrevidenciaSalarioFamilia().size(); j++) {
						if (i == j) {
							continue;
						}
						// As in the rate bands, only the family-benefit limit is compared; two
						// bands may share the same benefit amount.
						if (formulario.getListaPrevidenciaSalarioFamilia().get(i).getVlFaixaSF().compareTo(formulario.getListaPrevidenciaSalarioFamilia().get(j).getVlFaixaSF()) == 0) {
							contemValoresDuplicadosEntreAsFaixas = true;
							break;
						} else if (formulario.getListaPrevidenciaSalarioFamilia().get(i).getVlFaixaSF().compareTo(formulario.getListaPrevidenciaSalarioFamilia().get(j).getVlFaixaSF()) == 0) {
							contemValoresDuplicadosEntreAsFaixas = true;
							break;
						}
					}
					if (contemValoresDuplicadosEntreAsFaixas) {
						break;
					}
				}
				if (contemValoresDuplicadosEntreAsFaixas) {
					validacao.adicionarNovoErro("Existem valores duplicados na Tabela Salário Família.");
				}
				return validacao;
			}
		} else {
			validacao.adicionarNovoErro("Tabela Salário Família não preenchida.");
			return validacao;
		}
	}

	/**
	 * Deletes the period through the BO, but only when the monthly-calculation check passes; if it
	 * fails, the form is returned with only that error.
	 */
	public FormularioEdicaoPrevidenciaVigencia excluir(FormularioEdicaoPrevidenciaVigencia formulario) {
		try(Conexao conexao = new Conexao(auxSession)) {
			EsMensagens validacoes = validarExclusao(conexao);
			if(validacoes.contemAvisoOuErro()) {
				formulario.setEsMensagens(validacoes);
				return formulario;
			}
			conexao.beginTransaction();
			
			try {
				// The period is reloaded by id inside the transaction, so the BO works on the
				// stored record rather than on the submitted form.
				SrhPrevidenciaVigenciaModel model = (SrhPrevidenciaVigenciaModel) conexao.buscar(SrhPrevidenciaVigenciaModel.class, formulario.getIdPrevidenciaVigencia());
				new PrevidenciaVigenciaBO(conexao, auxSession).excluir(model);
				conexao.commitTransaction();
			} catch(Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao excluir Vigência Previdência", e);
			}
			
			// Unlike gravar, the success message is added to the messages the form already
			// carries.
			formulario.getEsMensagens().adicionarNovoSucessoExclusao();
			return formulario;
		}
	}

	/**
	 * Any exception thrown by the monthly-calculation check becomes a single blocking error; the
	 * original exception is not kept.
	 */
	private EsMensagens validarExclusao(Conexao conexao) {
		EsMensagens validacao = new EsMensagens();
		try {
			new CalculoBO(new DaoBase(conexao, auxSession)).checkExecucaoCalculoMensal();
		} catch (Exception e) {
			validacao.adicionarNovoErro("Cálculo mensal já foi executado.");
		}
		return validacao;
	}
}

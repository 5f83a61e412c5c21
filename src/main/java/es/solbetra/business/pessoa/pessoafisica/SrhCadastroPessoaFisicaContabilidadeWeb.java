/*
 * Saves an individual person in two places: first remotely through EnviaPessoaContabilidadeWeb,
 * which returns the saved person and its codPessoa, then locally in SRH_PESSOAFISICA, a
 * foreign-address row and the class-council rows. insertPessoaFisica and alterarPessoaFisica drive
 * the flow. They turn the form into models (addresses, voter-title state and, when updating,
 * phones and e-mails) and make the remote call. Only when that call returns a codPessoa do they
 * open a local transaction on the shared DaoBase. The SRH row is written by hand-built native
 * INSERT or UPDATE statements whose columns depend on which fields the form marks as informed.
 * Results go back inside the form's EsMensagens, but some failures are rethrown as
 * ExceptionBusiness.
 */
package es.solbetra.business.pessoa.pessoafisica;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.common.business.pessoa.PessoaBO;
import es.common.business.pessoa.ws.EnviaPessoaContabilidadeWeb;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.dao.log.entidade.integracaoweb.TpOrigemType;
import es.model.sgpm.model.LogBairroModel;
import es.model.sgpm.model.LogEnderecoModel;
import es.model.sgpm.model.LogLocalidadeModel;
import es.model.sgpm.model.LogTipoEnderecoModel;
import es.model.sgpm.model.LogUfModel;
import es.model.sgpm.model.PaisModel;
import es.model.sgpm.model.PessoaEnderecoModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.Scp55OperadoraTelefoneModel;
import es.model.sgpm.model.Scp55PessoaEmailModel;
import es.model.sgpm.model.Scp55PessoaTelefoneModel;
import es.model.sgpm.model.Scp55TipoEmailModel;
import es.model.sgpm.model.Scp55TipoTelefoneModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.model.sgpm.model.SgpmTipoEntidadeClasseModel;
import es.model.sgpm.model.TipoPessoaModel;
import es.model.sgpm.types.IsUsuarioNfseType;
import es.model.sgpm.types.TpPessoaType;
import es.solbetra.controlador.cadastro.pessoa.TipoContatoTabelaPessoaType;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaEntidadeConselhoClasseModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaEnderecoExteriorModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaFormulario;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaEmailModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaEnderecoModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaTelefoneModelView;
import es.solbetra.controlador.esocial.integracao.utils.EnviarPessoaEsocialUtils;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaEnderecoExteriorModel;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SrhCadastroPessoaFisicaContabilidadeWeb {
	
	/**
	 * Used by every method here, including for begin, commit and rollback; the writing helpers run
	 * inside the transaction the two public save methods open on it.
	 */
	private DaoBase dao;
	/**
	 * Builds the person model from the form; both constructors create it, so it is never null
	 * after construction.
	 */
	private SrhPessoaFisicicaUtils srhPessoaFisicicaUtils;
	
	public SrhCadastroPessoaFisicaContabilidadeWeb(DaoBase dao) {
		this.dao = dao;
		srhPessoaFisicicaUtils = new SrhPessoaFisicicaUtils();
	}	
	
	/**
	 * Builds its own DaoBase from the given connection and session instead of receiving one.
	 */
	public SrhCadastroPessoaFisicaContabilidadeWeb(Conexao conexao, AuxSessionModel auxSession) {
		dao = new DaoBase(conexao, auxSession);
		srhPessoaFisicicaUtils = new SrhPessoaFisicicaUtils();
	}

	/**
	 * Chooses between update and create by looking up the CPF, trimmed and with its mask removed,
	 * in the general person base. A found person is sent with atualizarPessoaContabilidade, and
	 * its SRH row is then updated or inserted depending on whether one exists locally. An unknown
	 * CPF is sent with enviarPessoaContabilidade and always gets a new SRH row. An integration
	 * error returns the form carrying that error and writes nothing locally, while a missing
	 * codPessoa or any local failure throws ExceptionBusiness after rollback. The form's CPF must
	 * be non-null.
	 */
	public PessoaFisicaFormulario insertPessoaFisica(PessoaFisicaFormulario formulario) {				
		EsMensagens msg = new EsMensagens();
		
	    SrhPessoaFisicaModel srhPessoaFisica = new SrhPessoaFisicaModel();
	    PessoaFisicaModel pfBaseGeral = getPessoaFisicaByCpfFromBaseGeral(TreatString.removeMascaraDocumento(formulario.getCpf().trim()));
	    PessoaFisicaModel pessoaSalva = null;	    
		if (pfBaseGeral != null) {
			// The SRH row is keyed by the same codPessoa as the general-base person.
			srhPessoaFisica = dao.find(SrhPessoaFisicaModel.class, pfBaseGeral.getCodPessoa());
			// Captured before the null replacement below, because that replacement hides whether a
			// local row existed; the flag later picks UPDATE over INSERT.
			boolean existeSrhPessoaFisica = srhPessoaFisica != null;
			if (srhPessoaFisica == null) {   // se não achou o SRH Pessoa Fisica, faz um new.
				srhPessoaFisica = new SrhPessoaFisicaModel();
			}
						
			formulario.setCodPessoa(pfBaseGeral.getCodPessoa());
			PessoaFisicaModel pessoaFisicaModel = srhPessoaFisicicaUtils.montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(formulario, srhPessoaFisica);		
			pessoaFisicaModel.setTipoPessoa(getTipoPessoaFisica());
			// The state is loaded only when an id is given; otherwise the model keeps whatever the
			// builder put there.
			if(formulario.getIdUfTituloEleitor()!=null) {
				LogUfModel logUf = dao.buscar(LogUfModel.class, formulario.getIdUfTituloEleitor());
				pessoaFisicaModel.setUfEmissaoTituloEleitor(logUf);
			}
			// Addresses kept by ajustaListaEnderecos replace the model's list; phones and e-mails
			// are not set in this path.
			pessoaFisicaModel.setEnderecos(ajustaListaEnderecos(formulario.getListaEnderecos()));
			
			try {
				// The CTPS and PIS values are read from the form, not from the built model.
				pessoaSalva = (PessoaFisicaModel) EnviaPessoaContabilidadeWeb.of(dao).atualizarPessoaContabilidade(pessoaFisicaModel, TpOrigemType.PESSOAS_RH, formulario.getNrCarteiraTrabalho(), formulario.getNrCarteiraTrabalhoSerie(), formulario.getDsCarteiraTrabalhoUf(), 
						formulario.getDataExpCtps(), formulario.getNrPisPasep());
			} catch (RespostaIntegracaoWebException err) {
				// The integration message is passed to the user; no local transaction has been
				// opened yet, so nothing local needs undoing.
				msg.adicionarNovoErro(err.getMessage());
				err.printStackTrace();
				formulario.setEsMensagens(msg);
				return formulario;
			}
			// Reaching here means the remote call finished without exception; a null result or
			// code is treated as a hard failure, not as a message.
			if(pessoaSalva == null || pessoaSalva.getCodPessoa()==null) {
				throw new ExceptionBusiness("Erro ao gravar SRH Pessoa Física, não foi possível recuperar codPessoa");
			}else {
				// The codPessoa returned by the remote side is what the local write uses, so it
				// must be set before the local row and address are written.
				formulario.setCodPessoa(pessoaSalva.getCodPessoa());
				dao.beginTransaction();
				try {
					// Saved before the SRH row so that its id can go into
					// IDPESSOAFISICAENDEXTERIOR; an invalid new address is not saved, and that
					// column is then left out.
					SrhPessoaFisicaEnderecoExteriorModel pessoaFisicaEnderecoExterior = executeEnderecoExterior(formulario.getEnderecoExterior());
					if (existeSrhPessoaFisica) {
						updateRegistroTableSrhPessoaFisica(formulario, formulario.getCodPessoa(), pessoaFisicaEnderecoExterior);
					} else {
						insertRegistroTableSrhPessoaFisica(formulario, pessoaFisicaEnderecoExterior);
					}
					// Flushes and clears before commit so that pending entity changes reach the
					// database alongside the native statement.
					dao.flushEntityManager();
					dao.clearEntityManager();
					//Atualiza ou insere dados do conselho da classe.
					executeConselhoClasse(formulario);
					dao.commitTransaction();
				} catch (Exception e) {
					dao.rollbackTransaction();
					throw new ExceptionBusiness("Erro ao gravar Pessoa Física.", e);
				}
			}
		} else {
			// No person in the general base: the model is built on the fresh SrhPessoaFisicaModel,
			// and its code is copied from that object before the remote create call.
			PessoaFisicaModel pessoaFisicaModel =  srhPessoaFisicicaUtils.montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(formulario, srhPessoaFisica);
			srhPessoaFisica.setTipoPessoa(getTipoPessoaFisica());
			// New people are marked as non-NFSe users on the SRH model.
			srhPessoaFisica.setIsUsuarioNfse(IsUsuarioNfseType.NAO);
			pessoaFisicaModel.setCodPessoa(srhPessoaFisica.getCodPessoa());
			pessoaFisicaModel.setEnderecos(ajustaListaEnderecos(formulario.getListaEnderecos()));
			if(formulario.getIdUfTituloEleitor()!=null) {
				LogUfModel logUf = dao.buscar(LogUfModel.class, formulario.getIdUfTituloEleitor());
				pessoaFisicaModel.setUfEmissaoTituloEleitor(logUf);
			}
			
			try {
				pessoaSalva = (PessoaFisicaModel) EnviaPessoaContabilidadeWeb.of(dao).enviarPessoaContabilidade(pessoaFisicaModel, TpOrigemType.PESSOAS_RH, formulario.getNrCarteiraTrabalho(), formulario.getNrCarteiraTrabalhoSerie(), formulario.getDsCarteiraTrabalhoUf(), 
						formulario.getDataExpCtps(), formulario.getNrPisPasep());
			} catch (RespostaIntegracaoWebException err) {
				msg.adicionarNovoErro(err.getMessage());
				err.printStackTrace();
				formulario.setEsMensagens(msg);
				return formulario;
			}	
			
			if(pessoaSalva == null || pessoaSalva.getCodPessoa()==null) {
				throw new ExceptionBusiness("Erro ao gravar SRH Pessoa Física, não foi possível recuperar codPessoa");
			}else {
				formulario.setCodPessoa(pessoaSalva.getCodPessoa());
				dao.beginTransaction();
				try {
					SrhPessoaFisicaEnderecoExteriorModel pessoaFisicaEnderecoExterior = executeEnderecoExterior(formulario.getEnderecoExterior());
					insertRegistroTableSrhPessoaFisica(formulario, pessoaFisicaEnderecoExterior);
					dao.flushEntityManager();
					dao.clearEntityManager();
					//Atualiza ou insere dados do conselho da classe.
					if(pessoaSalva.getCodPessoa()!=null) {
						executeConselhoClasse(formulario);
					}
					dao.commitTransaction();
				} catch (Exception e) {
					dao.rollbackTransaction();
					throw new ExceptionBusiness("Erro ao gravar Pessoa Física.", e);
				}
			}
		}
		
		if(msg.contemAvisoOuErro()) {
			formulario.setEsMensagens(msg);
		}else {
			// Adds the success notice to the form's own EsMensagens, which must already exist, not
			// to the local msg.
			formulario.getEsMensagens().adicionarNovoSucessoInsercao();
		}
		return formulario;
	}	
		
	
	/**
	 * Updates a person whose codPessoa the form already holds. The SRH model is loaded and
	 * refilled from the form, and the remote update runs first. Only after that update returns a
	 * code does a local transaction write class councils, the foreign address and the SRH row, in
	 * that order. Unlike insertPessoaFisica, a local failure is rolled back and reported in the
	 * form's messages instead of thrown, and nothing undoes the remote update.
	 */
	public PessoaFisicaFormulario alterarPessoaFisica(PessoaFisicaFormulario formulario) {
		EsMensagens msg = new EsMensagens();

		SrhPessoaFisicaModel pessoaFisica = dao.find(SrhPessoaFisicaModel.class, formulario.getCodPessoa());
		pessoaFisica = srhPessoaFisicicaUtils.montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(formulario, pessoaFisica);
		if(formulario.getIdUfTituloEleitor()!=null) {
			LogUfModel logUf = dao.buscar(LogUfModel.class, formulario.getIdUfTituloEleitor());
			pessoaFisica.setUfEmissaoTituloEleitor(logUf);
		}
		pessoaFisica.setTipoPessoa(getTipoPessoaFisica());
		// Addresses, phones and e-mails replace the model's collections with whatever the form
		// keeps; when nothing qualifies, the collection is empty.
		pessoaFisica.setEnderecos(ajustaListaEnderecos(formulario.getListaEnderecos()));	
		pessoaFisica.setPessoaTelefoneCollection(executeTelefones(formulario));
		pessoaFisica.setPessoaEmailCollection(executeEmails(formulario));
		
		PessoaModel pessoaSalva = null;
		try {
			// The CTPS and PIS values here come from the rebuilt model, whereas insertPessoaFisica
			// reads them from the form.
			pessoaSalva = EnviaPessoaContabilidadeWeb.of(dao).atualizarPessoaContabilidade(pessoaFisica, TpOrigemType.PESSOAS_RH, pessoaFisica.getNrCarteiraTrabalho(), pessoaFisica.getNrCarteiraTrabalhoSerie(), pessoaFisica.getDsCarteiraTrabalhoUf(), 
					pessoaFisica.getDataExpCtps(), pessoaFisica.getNrPisPasep());
		} catch (RespostaIntegracaoWebException err) {
			msg.adicionarNovoErro(err.getMessage());
			err.printStackTrace();
			formulario.setEsMensagens(msg);
			return formulario;
		}
		if(pessoaSalva == null || pessoaSalva.getCodPessoa()==null) {
			throw new ExceptionBusiness("Erro ao gravar SRH Pessoa Física, não foi possível recuperar codPessoa");
		}else {
			dao.beginTransaction();
			try {
				//Atualiza ou insere dados do conselho da classe.
				executeConselhoClasse(formulario);
				SrhPessoaFisicaEnderecoExteriorModel pessoaFisicaEnderecoExterior = executeEnderecoExterior(formulario.getEnderecoExterior());
				// The code returned remotely, not the form's, selects the row to update.
				updateRegistroTableSrhPessoaFisica(formulario, pessoaSalva.getCodPessoa(), pessoaFisicaEnderecoExterior);				
				dao.commitTransaction();
			}catch(Exception e) {
				dao.rollbackTransaction();
				// The exception becomes an error message, and execution continues to the check
				// below, which attaches msg to the form.
				msg.adicionarNovoErro(e);
				e.printStackTrace();
			}
			// msg holds an error here only when the local transaction failed.
			if(msg.contemAvisoOuErro()) {
				formulario.setEsMensagens(msg);
			}else {
				formulario.getEsMensagens().adicionarNovoSucessoInsercao();
			}	
		}
		
		return formulario;
	}


	/**
	 * Returns the first element of PessoaBO's collection, or null when that collection is null or
	 * empty; with several matches, which one comes first depends on the collection PessoaBO
	 * returns.
	 */
	public PessoaFisicaModel getPessoaFisicaByCpfFromBaseGeral(String cpf) {
		Collection<PessoaFisicaModel> pessoasFisicas = new PessoaBO(dao).getPessoasFisicasByCpf(cpf);
		if (pessoasFisicas != null && !pessoasFisicas.isEmpty()) {
			return pessoasFisicas.iterator().next();
		}
		return null;
	}

	private void insertRegistroTableSrhPessoaFisica(PessoaFisicaFormulario pfParaCrudModelView,
			SrhPessoaFisicaEnderecoExteriorModel pessoaFisicaEnderecoExterior) {
		ConsultaComParametrosLegado insert = montarInsertRegistroTableSrhPessoaFisica(pfParaCrudModelView, pessoaFisicaEnderecoExterior);
		dao.updateNative(insert.getConsulta().toString(), insert.getParametros().toArray());
	}
	
	/**
	 * Builds an INSERT whose column list and VALUES placeholders grow together: each optional
	 * column appends its name, one parameter and one "?", so the parameter order always matches
	 * the column order. CODPESSOA, TPRACA, TPDEFICIENCIA and AUTORIZANOMESOCIAL are always
	 * present, and tpRaca and tpDeficiencia must be non-null. For example, with only PIS informed,
	 * no enum fields and no foreign-address id, the result is INSERT INTO
	 * SRH_PESSOAFISICA(CODPESSOA, TPRACA, TPDEFICIENCIA, NRPISPASEP, AUTORIZANOMESOCIAL)
	 * VALUES(?,?,?,?,?) with five parameters.
	 */
	ConsultaComParametrosLegado montarInsertRegistroTableSrhPessoaFisica(PessoaFisicaFormulario pfParaCrudModelView, SrhPessoaFisicaEnderecoExteriorModel pessoaFisicaEnderecoExterior ) {
		ConsultaComParametrosLegado insert = new ConsultaComParametrosLegado();
		insert.concatenar(" INSERT INTO SRH_PESSOAFISICA(CODPESSOA, TPRACA, TPDEFICIENCIA");
		insert.adicionarParametro(pfParaCrudModelView.getCodPessoa());
		insert.adicionarParametro(pfParaCrudModelView.getTpRaca().getValue());
		insert.adicionarParametro(pfParaCrudModelView.getTpDeficiencia().getValue());
				
		// Placeholders are collected separately and appended at the end; they carry no parameters
		// of their own, so every value stays on insert.
		ConsultaComParametrosLegado values = new ConsultaComParametrosLegado();
		values.concatenar(" VALUES(?,?,?");		
		
		// An informed but blank text is stored as null through getCampoString; a field not
		// informed is left out of the statement and gets the column's default.
		if(pfParaCrudModelView.isInformadoNrPisPasep()) {
			insert.concatenar(", NRPISPASEP");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNrPisPasep()));
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.isInformadoNrCarteiraTrabalho()) {
			insert.concatenar(", NRCARTEIRATRABALHO");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNrCarteiraTrabalho()));
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.isInformadoNrCarteiraTrabalhoSerie()) {
			insert.concatenar(", NRCARTEIRATRABALHOSERIE");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNrCarteiraTrabalhoSerie()));
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.isInformadoDsCarteiraTrabalhoUf()) {
			insert.concatenar(", DSCARTEIRATRABALHOUF");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getDsCarteiraTrabalhoUf()));
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.isInformadoDataExpCtps()) {
			insert.concatenar(", DATAEXPCTPS");
			insert.adicionarParametro(pfParaCrudModelView.getDataExpCtps());
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.isInformadoCodCidadeNascimento()) {
			insert.concatenar(", CODCIDADENASCIMENTO");
			insert.adicionarParametro(pfParaCrudModelView.getCodCidadeNascimento()!=null ? pfParaCrudModelView.getCodCidadeNascimento() : null);
			values.concatenar(",?");
		}
				
		if(pfParaCrudModelView.isInformadoNmPai()) {
			insert.concatenar(", NMPAI");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNmPai()));
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.isInformadoNmMae()) {
			insert.concatenar(", NMMAE");
			insert.adicionarParametro(getCampoString(pfParaCrudModelView.getNmMae()));
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.isInformadoTpSanguineo()) {
			insert.concatenar(", TPSANGUINEO");
			insert.adicionarParametro(pfParaCrudModelView.getTpSanguineo()!=null ? pfParaCrudModelView.getTpSanguineo().getValue() : null);
			values.concatenar(",?");
		}

		// Enum columns store ordinal(), the constant's declaration position, so reordering these
		// enums changes the numbers written; a null enum leaves the column out rather than writing
		// null.
		if(pfParaCrudModelView.getTipoNacionalidade() != null) {
			insert.concatenar(", TIPONACIONALIDADE");
			insert.adicionarParametro(pfParaCrudModelView.getTipoNacionalidade().ordinal());
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.getTipoCondicaoIngresso()!=null) {
			insert.concatenar(", TIPOCONDICAOINGRESSO");
			insert.adicionarParametro(pfParaCrudModelView.getTipoCondicaoIngresso().ordinal());
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.getTipoTempoResidencia()!=null) {
			insert.concatenar(", TIPOTEMPORESIDENCIA");
			insert.adicionarParametro(pfParaCrudModelView.getTipoTempoResidencia().ordinal());
			values.concatenar(",?");
		}
		
		if(pfParaCrudModelView.getTipoCotaDeficiencia()!=null) {
			insert.concatenar(", TIPOCOTADEFICIENCIA");
			insert.adicionarParametro(pfParaCrudModelView.getTipoCotaDeficiencia().ordinal());
			values.concatenar(",?");
		}
		
		// Always written, even when the form has no value, using the ordinal of
		// TpSimNaoType.comDefaultNao's result.
		insert.concatenar(", AUTORIZANOMESOCIAL");
		insert.adicionarParametro(TpSimNaoType.comDefaultNao(pfParaCrudModelView.getAutorizaNomeSocial()).ordinal());
		values.concatenar(",?");
		
        // Only a saved foreign address has an id; otherwise the column is omitted.
        if(pessoaFisicaEnderecoExterior!=null && pessoaFisicaEnderecoExterior.getIdPessoaFisicaEndExterior()!=null) {
        	insert.concatenar(", IDPESSOAFISICAENDEXTERIOR");
        	insert.adicionarParametro(pessoaFisicaEnderecoExterior.getIdPessoaFisicaEndExterior());
        	values.concatenar(",?");
		}
		
		insert.concatenar(")");
		values.concatenar(")");
		
		insert.concatenar(values);
				
		return insert;
	}
	
	private void updateRegistroTableSrhPessoaFisica(PessoaFisicaFormulario pfParaCrudModelView, Integer codPessoa, SrhPessoaFisicaEnderecoExteriorModel pessoaFisicaEnderecoExterior) {
		ConsultaComParametrosLegado update = montarUpdateRegistroTableSrhPessoaFisica(pfParaCrudModelView, codPessoa, pessoaFisicaEnderecoExterior);
		dao.updateNative(update.getConsulta().toString(), update.getParametros().toArray());
	}
	
	/**
	 * Builds an UPDATE keyed by the given codPessoa, using the same optional-column rules as the
	 * insert builder; an omitted column keeps its current value instead of being cleared. TPRACA
	 * and TPDEFICIENCIA come first without a leading comma, so every later SET item starts with
	 * one. For example, with only the mother's name informed and no enum fields, the result is SET
	 * TPRACA = ?, TPDEFICIENCIA = ? ,NMMAE = ? ,AUTORIZANOMESOCIAL = ? WHERE CODPESSOA = ? with
	 * five parameters in that order.
	 */
	ConsultaComParametrosLegado montarUpdateRegistroTableSrhPessoaFisica(PessoaFisicaFormulario pfParaCrudModelView, Integer codPessoa, SrhPessoaFisicaEnderecoExteriorModel pessoaFisicaEnderecoExterior) {
		ConsultaComParametrosLegado update = new ConsultaComParametrosLegado();
		update.concatenar(" UPDATE SRH_PESSOAFISICA SET ");
		update.concatenar(" TPRACA = ?, ");
		update.adicionarParametro(pfParaCrudModelView.getTpRaca().getValue());
		update.concatenar(" TPDEFICIENCIA = ? ");
		update.adicionarParametro(pfParaCrudModelView.getTpDeficiencia().getValue());		
		
		if(pfParaCrudModelView.isInformadoNrPisPasep()) {
			update.concatenar(" ,NRPISPASEP = ? ");
			update.adicionarParametro(getCampoString(pfParaCrudModelView.getNrPisPasep()));
		}
		
		if(pfParaCrudModelView.isInformadoNrCarteiraTrabalho()) {
			update.concatenar(" ,NRCARTEIRATRABALHO = ? ");
			update.adicionarParametro(getCampoString(pfParaCrudModelView.getNrCarteiraTrabalho()));
		}
		
		if(pfParaCrudModelView.isInformadoNrCarteiraTrabalhoSerie()) {
			update.concatenar(" ,NRCARTEIRATRABALHOSERIE = ? ");
			update.adicionarParametro(getCampoString(pfParaCrudModelView.getNrCarteiraTrabalhoSerie()));
		}
		
		if(pfParaCrudModelView.isInformadoDsCarteiraTrabalhoUf()) {
			update.concatenar(" ,DSCARTEIRATRABALHOUF = ? ");
			update.adicionarParametro(getCampoString(pfParaCrudModelView.getDsCarteiraTrabalhoUf()));
		}
		
		if(pfParaCrudModelView.isInformadoDataExpCtps()) {
			update.concatenar(" ,DATAEXPCTPS = ? ");
			update.adicionarParametro(pfParaCrudModelView.getDataExpCtps());
		}
		
		if(pfParaCrudModelView.isInformadoCodCidadeNascimento()) {
			update.concatenar(" ,CODCIDADENASCIMENTO = ? ");
			update.adicionarParametro(pfParaCrudModelView.getCodCidadeNascimento()!=null ? pfParaCrudModelView.getCodCidadeNascimento() : null);
		}
				
		if(pfParaCrudModelView.isInformadoNmPai()) {
			update.concatenar(" ,NMPAI = ? ");
			update.adicionarParametro(getCampoString(pfParaCrudModelView.getNmPai()));
		}
		
		if(pfParaCrudModelView.isInformadoNmMae()) {
			update.concatenar(" ,NMMAE = ? ");
			update.adicionarParametro(getCampoString(pfParaCrudModelView.getNmMae()));
		}
		
		if(pfParaCrudModelView.isInformadoTpSanguineo()) {
			update.concatenar(" ,TPSANGUINEO = ? ");
			update.adicionarParametro(pfParaCrudModelView.getTpSanguineo()!=null ? pfParaCrudModelView.getTpSanguineo().getValue() : null);
		}
		
		if(pfParaCrudModelView.getTipoNacionalidade() != null) {
			update.concatenar(" ,TIPONACIONALIDADE = ? ");
			update.adicionarParametro(pfParaCrudModelView.getTipoNacionalidade().ordinal());
		}
		
		if(pfParaCrudModelView.getTipoCondicaoIngresso()!=null) {
			update.concatenar(" ,TIPOCONDICAOINGRESSO = ? ");
			update.adicionarParametro(pfParaCrudModelView.getTipoCondicaoIngresso().ordinal());
		}
		
		if(pfParaCrudModelView.getTipoTempoResidencia()!=null) {
			update.concatenar(" ,TIPOTEMPORESIDENCIA = ? ");
			update.adicionarParametro(pfParaCrudModelView.getTipoTempoResidencia().ordinal());
		}
		
		if(pfParaCrudModelView.getTipoCotaDeficiencia()!=null) {
			update.concatenar(" ,TIPOCOTADEFICIENCIA = ? ");
			update.adicionarParametro(pfParaCrudModelView.getTipoCotaDeficiencia().ordinal());
		}
		
		update.concatenar(" ,AUTORIZANOMESOCIAL = ? ");
		update.adicionarParametro(TpSimNaoType.comDefaultNao(pfParaCrudModelView.getAutorizaNomeSocial()).ordinal());
		
        // A foreign address without an id leaves the existing link untouched rather than clearing
        // it.
        if(pessoaFisicaEnderecoExterior!=null && pessoaFisicaEnderecoExterior.getIdPessoaFisicaEndExterior()!=null) {
			update.concatenar(" ,IDPESSOAFISICAENDEXTERIOR = ? ");
			update.adicionarParametro(pessoaFisicaEnderecoExterior.getIdPessoaFisicaEndExterior());
		}
		
		// The key parameter is added last so that it matches the final placeholder.
		update.concatenar(" WHERE CODPESSOA = ? ");
		update.adicionarParametro(codPessoa);
				
		return update;
	}
	
	/**
	 * Maps null, empty and whitespace-only text to null; any other text is returned untrimmed, so
	 * "  x " is stored with its spaces.
	 */
	private String getCampoString(String str) {
		return (str !=null && !str.trim().isEmpty()) ? str : null;
	}

	/**
	 * Copies the form's foreign address into a model, with the country as a reference carrying
	 * only its id. It inserts the model when it has no id and is valid, and updates it when it has
	 * an id and is valid. An invalid address is returned unsaved, so an id-less one adds no column
	 * to the SRH statements. The argument must be non-null.
	 */
	private SrhPessoaFisicaEnderecoExteriorModel executeEnderecoExterior(PessoaFisicaEnderecoExteriorModelView endereco) {
		SrhPessoaFisicaEnderecoExteriorModel enderecoModel = new SrhPessoaFisicaEnderecoExteriorModel();
		if (endereco.getIdPais() != null) {
			PaisModel pais = new PaisModel();
			pais.setIdPais(endereco.getIdPais());
			enderecoModel.setPais(pais);
		}else {
			enderecoModel.setPais(null);
		}
		enderecoModel.setIdPessoaFisicaEndExterior(endereco.getIdPessoaFisicaEndExterior());
		enderecoModel.setCodigoPostal(endereco.getCodigoPostal());
		enderecoModel.setLogradouro(endereco.getLogradouro());
		enderecoModel.setNumero(endereco.getNumero());
		enderecoModel.setBairro(endereco.getBairro());
		enderecoModel.setComplemento(endereco.getComplemento());
		enderecoModel.setNomeCidade(endereco.getNomeCidade());

		//se for insert
		if (enderecoModel.getIdPessoaFisicaEndExterior() == null && isEnfederecoExteriorValido(enderecoModel)) {
			enderecoModel = dao.inserir(enderecoModel);
		}else if(isEnfederecoExteriorValido(enderecoModel)){
			enderecoModel = dao.atualizar(enderecoModel);
		}
		return enderecoModel;
	}

	/**
	 * Delegates to EnviarPessoaEsocialUtils, so changing that rule changes which foreign addresses
	 * get saved here.
	 */
	private boolean isEnfederecoExteriorValido(SrhPessoaFisicaEnderecoExteriorModel enderecoExterior) {
		return EnviarPessoaEsocialUtils.possuiEnderecoExteriorValido(enderecoExterior);
	}
	
	/**
	 * Returns a new object holding only the physical-person type code; nothing else in it is
	 * filled.
	 */
	private TipoPessoaModel getTipoPessoaFisica() {
		TipoPessoaModel tipoPessoaFisica = new TipoPessoaModel();
		tipoPessoaFisica.setCodTipoPessoa(TpPessoaType.PESSOA_FISICA.getValue());
		return tipoPessoaFisica;
	}
	
	/**
	 * Keeps entries whose action is UPDATE, INSERT or IGNORE and drops any other, such as DELETE;
	 * a null or empty list gives an empty list. Each entry needs a non-null action, because equals
	 * is called on it. The connection opened here is closed on every exit, including the early
	 * return.
	 */
	private List<PessoaEnderecoModel> ajustaListaEnderecos(List<PessoaEnderecoModelView> listaEnderecos) {
		List<PessoaEnderecoModel> lista = new ArrayList<>();
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			if (!possuiEnderecoParaGravar(listaEnderecos)) {
				return lista;
			}

			for (PessoaEnderecoModelView endereco : listaEnderecos) {
				if (endereco.getTpAction().equals(TpActionType.UPDATE) || endereco.getTpAction().equals(TpActionType.INSERT) || endereco.getTpAction().equals(TpActionType.IGNORE)) {
					LogEnderecoModel logEnderecoModel = instanciarLogEndereco(endereco);
					lista.add(instanciarPessoaEndereco(endereco, logEnderecoModel));
				}
			}

		}
		return lista;
	}
	
	private PessoaEnderecoModel instanciarPessoaEndereco(PessoaEnderecoModelView endereco, LogEnderecoModel logEnderecoModel) {
		PessoaEnderecoModel pessoaEnderecoModel = new PessoaEnderecoModel();
		pessoaEnderecoModel.setIdPessoaEndereco(endereco.getIdPessoaEndereco());
		pessoaEnderecoModel.setEndereco(logEnderecoModel);
		pessoaEnderecoModel.setFlagPrincipal(endereco.isPrincipal());
		return pessoaEnderecoModel;
	}
	
	/**
	 * City, state, address type and neighbourhood are new objects filled only with names from the
	 * form, not records looked up by id.
	 */
	private LogEnderecoModel instanciarLogEndereco(PessoaEnderecoModelView endereco) {
		LogEnderecoModel logEnderecoModel = new LogEnderecoModel();
		logEnderecoModel.setIdEndereco(endereco.getIdEndereco());
		logEnderecoModel.setCep(endereco.getCep());
		logEnderecoModel.setEndereco(endereco.getEndereco());
		logEnderecoModel.setNumero(endereco.getNumero());
		logEnderecoModel.setComplemento(endereco.getComplemento());
		logEnderecoModel.setLocalidade(new LogLocalidadeModel());
		logEnderecoModel.getLocalidade().setNome(endereco.getLocalidade());
		logEnderecoModel.getLocalidade().setUf(new LogUfModel());
		logEnderecoModel.getLocalidade().getUf().setNome(endereco.getUf());
		logEnderecoModel.setTipoEndereco(new LogTipoEnderecoModel());
		logEnderecoModel.getTipoEndereco().setNome(endereco.getTipoEndereco());
		logEnderecoModel.setBairro(new LogBairroModel());
		logEnderecoModel.getBairro().setNome(endereco.getBairro());
		return logEnderecoModel;
	}
	
	private boolean possuiEnderecoParaGravar(List<PessoaEnderecoModelView> listaEnderecos) {
		if (listaEnderecos == null || listaEnderecos.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Builds phone models for entries whose action is UPDATE, INSERT or IGNORE, but only after
	 * isExistemTelefonesValidos finds at least one usable phone; otherwise it returns an empty
	 * list. Once that check passes, every kept entry is included, even one with an empty number.
	 * For example, [INSERT with a number, IGNORE without one] returns both entries, while [DELETE
	 * with a number, INSERT without one] returns none. Type and operator are loaded by id when
	 * given.
	 */
	private List<Scp55PessoaTelefoneModel> executeTelefones(PessoaFisicaFormulario pfParaCrudModelView) {
		List<Scp55PessoaTelefoneModel> lista = new ArrayList<>();
		if (!isExistemTelefonesValidos(pfParaCrudModelView.getListTelefones())) {
			return lista;
		}

		Scp55PessoaTelefoneModel telModel;
		Scp55OperadoraTelefoneModel operadoraTelefone;

		for (PessoaTelefoneModelView tel : pfParaCrudModelView.getListTelefones()) {
			// Every entry reaching this loop needs a non-null action, because equals is called on
			// it.
			if (tel.getTpAction().equals(TpActionType.UPDATE) || tel.getTpAction().equals(TpActionType.INSERT) || tel.getTpAction().equals(TpActionType.IGNORE)) {
				telModel = new Scp55PessoaTelefoneModel();
				if (tel.getIdTipoTelefone() != null) {
					Scp55TipoTelefoneModel tipoTelefone = dao.find(Scp55TipoTelefoneModel.class, tel.getIdTipoTelefone());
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
					operadoraTelefone = dao.find(Scp55OperadoraTelefoneModel.class, tel.getIdOperadoraTelefone());
					telModel.setOperadoraTelefone(operadoraTelefone);
				}
				// Each flag is set explicitly: at most one of principal, fax and cellular is true,
				// and none is when the contact type matches none of them.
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
				lista.add(telModel);
			}
		}
		return lista;

	}

	/**
	 * Counts entries that are not DELETE and have a non-empty number, comparing from the constant
	 * side so that a null action counts as not DELETE.
	 */
	private boolean isExistemTelefonesValidos(List<PessoaTelefoneModelView> listTelefones) {
		if (listTelefones == null) {
			return false;
		}
		Integer contador = 0;
		for (PessoaTelefoneModelView tel : listTelefones) {
			if(!TpActionType.DELETE.equals(tel.getTpAction()) && !TreatNull.getString(tel.getNumero()).isEmpty()) {
				contador++;
			}
		}
		return contador > 0;
	}
	
	/**
	 * Uses the same gate as phones: if any non-DELETE entry has an address, every UPDATE, INSERT
	 * or IGNORE entry is converted. Each gets its type as an id-only reference, and principal is
	 * true only for TpSimNaoType.SIM.
	 */
	private List<Scp55PessoaEmailModel> executeEmails(PessoaFisicaFormulario pfParaCrudModelView) {
		List<Scp55PessoaEmailModel> lista = new ArrayList<>();
		if (!isExistemEmailsValidos(pfParaCrudModelView.getEmails())) {
			return lista;
		}

		Scp55PessoaEmailModel pesEmail;
		Scp55TipoEmailModel tipoEmail;

		for (PessoaEmailModelView email : pfParaCrudModelView.getEmails()) {
			if (email.getTpAction().equals(TpActionType.UPDATE) || email.getTpAction().equals(TpActionType.INSERT) || email.getTpAction().equals(TpActionType.IGNORE)) {
				pesEmail = new Scp55PessoaEmailModel();
				tipoEmail = new Scp55TipoEmailModel();
				tipoEmail.setIdTipoEmail(email.getIdTipoEmail());
				pesEmail.setTipoEmail(tipoEmail);
				pesEmail.setEmail(email.getEmail());
				if (TpSimNaoType.SIM.equals(email.getPrincipal())) {
					pesEmail.setEhPrincipal(true);
				} else {
					pesEmail.setEhPrincipal(false);
				}
				lista.add(pesEmail);
			}
		}
		return lista;
	}

	private boolean isExistemEmailsValidos(List<PessoaEmailModelView> emails) {
		if (emails == null) {
			return false;
		}
		Integer contador = 0;
		for (PessoaEmailModelView email : emails) {
			if(!TpActionType.DELETE.equals(email.getTpAction()) && !TreatNull.getString(email.getEmail()).isEmpty()) {
				contador++;
			}
		}
		return contador > 0;
	}
	
	/**
	 * Replaces the person's class-council rows. All existing rows for the form's codPessoa are
	 * deleted, then one row is inserted for each entry that is not DELETE and has a type code;
	 * entries without a type code are dropped. The form's list is cleared afterwards, so a second
	 * call with the same form deletes the rows and inserts none. The form's codPessoa must already
	 * be set.
	 */
	private void executeConselhoClasse(PessoaFisicaFormulario pfParaCrudModelView) {
		List<SgpmPessoaEntidadeClasseModel> listPec = getListSgpmPessoaEntidadeClasseModelPorPessoa(pfParaCrudModelView.getCodPessoa());
		if(listPec !=null) {
			for(SgpmPessoaEntidadeClasseModel p : listPec) {
				dao.delete(p);
			}
		}
		if(pfParaCrudModelView.getListPessoaEntidadeClasse() != null) {
			for (PessoaEntidadeConselhoClasseModelView pecView : pfParaCrudModelView.getListPessoaEntidadeClasse()) {
				if(!TpActionType.DELETE.equals(pecView.getTpAction()) && pecView.getCodTipoEntidadeClasse()!=null) {
					SgpmPessoaEntidadeClasseModel pec = new SgpmPessoaEntidadeClasseModel();
					// Ids come from the MAX + 1 query, run once for each inserted row.
					pec.setIdPessoaEntidadeClasse(getProximoIdPessoaEntidadeClasse());
					pec.setPessoa(getPessoaModel(pfParaCrudModelView));
					pec.setTipoEntidadeClasse(getTipoEntidadeClasseModel(pecView.getCodTipoEntidadeClasse()));
					pec.setCodRegistro(pecView.getCodRegistroClasse());
					dao.insert(pec);
				}
			}
			pfParaCrudModelView.getListPessoaEntidadeClasse().clear();
		}		
	}
	
	/**
	 * Selects rows through a join on the linked person's code; these are the rows deleted before
	 * the new ones are inserted.
	 */
	private List<SgpmPessoaEntidadeClasseModel> getListSgpmPessoaEntidadeClasseModelPorPessoa(Integer codPessoa){
		ConsultaComParametros consulta = new ConsultaComParametros(SgpmPessoaEntidadeClasseModel.class);
		consulta.concatenar(" SELECT pessoaEntidadeClasse ");
		consulta.concatenar(" FROM SgpmPessoaEntidadeClasseModel pessoaEntidadeClasse ");
		consulta.concatenar(" JOIN pessoaEntidadeClasse.pessoa pessoa ");
		consulta.concatenar(" WHERE pessoa.codPessoa = :codPessoa ");
		consulta.adicionarParametro("codPessoa", codPessoa);
		return dao.buscar(consulta);
	}
	
	/**
	 * Returns the highest existing id plus one, for example 42 when the highest is 41. When the
	 * table is empty, MAX yields null and the method returns 1; any result below 1 is also
	 * replaced by 1.
	 */
	private Integer getProximoIdPessoaEntidadeClasse() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT MAX(idPessoaEntidadeClasse) + 1 FROM SgpmPessoaEntidadeClasseModel");
		Number idNumber = dao.buscaResultadoUnico(Number.class, consulta);
		if(idNumber != null && idNumber.intValue()>=1) {
			return idNumber.intValue();
		}else {
			return 1;
		}
	}
	
	/**
	 * Id-only reference that links the new council row to the person without loading it.
	 */
	private PessoaModel getPessoaModel(PessoaFisicaFormulario pfParaCrudModelView) {
		PessoaModel pessoa = new PessoaModel();
		pessoa.setCodPessoa(pfParaCrudModelView.getCodPessoa());
		return pessoa;
	}
	
	/**
	 * Id-only reference to the council type chosen in the form.
	 */
	private SgpmTipoEntidadeClasseModel getTipoEntidadeClasseModel(Integer codTipoEntidadeClasse) {
		SgpmTipoEntidadeClasseModel tec = new SgpmTipoEntidadeClasseModel();
		tec.setCodTipoEntidadeClasse(codTipoEntidadeClasse);
		return tec;
	}
	
}

/*
 * Copies a PessoaFisicaFormulario onto a SrhPessoaFisicaModel field by field and returns the model
 * for the caller to persist. The main method first sets the simple fields. It then builds
 * references that carry only a code for estado civil, formação, the UF of the voter card and the
 * birth city. Last, tratarTelefone and tratarEmail derive the contact fields from the form's
 * lists, after the isExistem checks decide whether those lists hold any usable entry. Nothing is
 * read from or written to the database here.
 */
package es.solbetra.business.pessoa.pessoafisica;

import es.base.TpActionType;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.model.sgpm.model.CidadeModel;
import es.model.sgpm.model.EstadoCivilModel;
import es.model.sgpm.model.FormacaoModel;
import es.model.sgpm.model.LogUfModel;
import es.model.sgpm.types.TpModeloCnhType;
import es.solbetra.controlador.cadastro.pessoa.TipoContatoTabelaPessoaType;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaFormulario;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaEmailModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaTelefoneModelView;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpDeficienciaType;
import es.solbetra.types.TpRacaType;
import es.solbetra.types.TpSanguineoType;
import es.solbetra.types.TpSimNaoType;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

/**
 * Copia os dados do formulário de pessoa física para o modelo informado (o mesmo mapeamento do
 * cadastro de pessoa física do SRH), usado quando a pessoa é gravada pela integração com a
 * Contabilidade Web.
 */
public class SrhPessoaFisicicaUtils {

	/**
	 * The form values overwrite the given model, which is returned. A null model starts a new
	 * entity; a model without code takes the form's code.
	 */
	public SrhPessoaFisicaModel montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(PessoaFisicaFormulario pfParaCrudModelView, SrhPessoaFisicaModel srhPessoaFisicaModel) {
		// A model that is passed in is changed in place, so the caller's instance and the returned
		// one are the same object.
		SrhPessoaFisicaModel pessoaFisica = srhPessoaFisicaModel != null ? srhPessoaFisicaModel : new SrhPessoaFisicaModel();
		// A code already on the model wins; the form's code only fills a model that has none.
		if (pessoaFisica.getCodPessoa() == null && pfParaCrudModelView.getCodPessoa() != null) {
			pessoaFisica.setCodPessoa(pfParaCrudModelView.getCodPessoa());
		}

		pessoaFisica.setTpModeloCnh(TpModeloCnhType.NAO_ENUMERADO);

		// The form must carry a CPF, since trim is called on it directly; the mask is stripped
		// after trimming.
		pessoaFisica.setCpf(TreatString.removeMascaraDocumento(pfParaCrudModelView.getCpf().trim()));
		pessoaFisica.setNome(TreatString.removerEspacosExcedentes(pfParaCrudModelView.getNome()));
		pessoaFisica.setDataNascimento(pfParaCrudModelView.getDataNascimento());
		pessoaFisica.setTpSexo(pfParaCrudModelView.getTpSexo());

		if (pfParaCrudModelView.getCodEstadoCivil() == null) {
			pessoaFisica.setEstadoCivil(null);
		} else {
			// Only the code is set on this new instance, so it carries no other estado civil data.
			EstadoCivilModel estadoCivil = new EstadoCivilModel();
			estadoCivil.setCodEstadoCivil(pfParaCrudModelView.getCodEstadoCivil());
			pessoaFisica.setEstadoCivil(estadoCivil);
			// The marriage date is copied only when the code is 10; for any other code the model
			// keeps whatever marriage date it already had.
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

		// The birth city is replaced only when the form has a code or a UF; with both null the
		// model keeps its previous city, and with only a UF the new city has no code.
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

		// An empty mother's name leaves the stored one in place instead of clearing it.
		if (!TreatNull.getString(pfParaCrudModelView.getNmMae()).isEmpty()) {
			pessoaFisica.setNmMae(pfParaCrudModelView.getNmMae());
		}

		// Race, blood type and disability follow the same rule: null or NAO_ENUMERADO keeps the
		// model's current value, so the form cannot reset them through this method.
		if (pfParaCrudModelView.getTpRaca() != null && !TpRacaType.NAO_ENUMERADO.equals(pfParaCrudModelView.getTpRaca())) {
			pessoaFisica.setTpRaca(pfParaCrudModelView.getTpRaca());
		}
		if (pfParaCrudModelView.getTpSanguineo() != null && !TpSanguineoType.NAO_ENUMERADO.equals(pfParaCrudModelView.getTpSanguineo())) {
			pessoaFisica.setTpSanguineo(pfParaCrudModelView.getTpSanguineo());
		}
		if (pfParaCrudModelView.getTpDeficiencia() != null && !TpDeficienciaType.NAO_ENUMERADO.equals(pfParaCrudModelView.getTpDeficiencia())) {
			pessoaFisica.setTpDeficiencia(pfParaCrudModelView.getTpDeficiencia());
		}

		// Unlike the mother's name, these document fields are cleared when the form value is
		// empty. The work card number is left-padded with zeros to 7 characters, so "1234" becomes
		// "0001234".
		if (!TreatNull.getString(pfParaCrudModelView.getNrCarteiraTrabalho()).isEmpty()) {
			pessoaFisica.setNrCarteiraTrabalho(completaCaracteresNrCarteiraTrabalho(pfParaCrudModelView.getNrCarteiraTrabalho()));
		} else {
			pessoaFisica.setNrCarteiraTrabalho(null);
		}
		// The series is padded to 5 characters: "12" becomes "00012".
		if (!TreatNull.getString(pfParaCrudModelView.getNrCarteiraTrabalhoSerie()).isEmpty()) {
			pessoaFisica.setNrCarteiraTrabalhoSerie(completaCaracteresNrCarteiraTrabalhoSerie(pfParaCrudModelView.getNrCarteiraTrabalhoSerie()));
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

		// These run after the direct copies of telefone, celular and email above and overwrite
		// them from the contact lists, so those three fields end up derived from the lists.
		tratarTelefone(pessoaFisica, pfParaCrudModelView);
		tratarEmail(pessoaFisica, pfParaCrudModelView);

		pessoaFisica.setCertificadoReservista(pfParaCrudModelView.getCertificadoReservista());
		pessoaFisica.setTipoNacionalidade(pfParaCrudModelView.getTipoNacionalidade());
		pessoaFisica.setDataExpCtps(pfParaCrudModelView.getDataExpCtps());
		pessoaFisica.setTipoCotaDeficiencia(pfParaCrudModelView.getTipoCotaDeficiencia());
		pessoaFisica.setTipoTempoResidencia(pfParaCrudModelView.getTipoTempoResidencia());
		pessoaFisica.setTipoCondicaoIngresso(pfParaCrudModelView.getTipoCondicaoIngresso());
		pessoaFisica.setNomeSocial(pfParaCrudModelView.getNmSocial());
		pessoaFisica.setAutorizaNomeSocial(SrhCadastroPessoaFisicaBO.resolverAutorizaNomeSocial(pfParaCrudModelView.getAutorizaNomeSocial()));

		return pessoaFisica;
	}

	/**
	 * Sets the email to the address of a principal entry not marked DELETE; with several such
	 * entries the last one in list order wins. If valid entries exist but none is principal, the
	 * email becomes null.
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
	 * Fills telefone, fax and celular by contact type, skipping entries marked DELETE or with an
	 * empty number, a later entry of a type replacing an earlier one. A PRINCIPAL "3333", a
	 * deleted CELULAR "9999" and a FAX "4444" give telefone "3333", fax "4444" and celular null.
	 */
	private void tratarTelefone(SrhPessoaFisicaModel pessoaFisica, PessoaFisicaFormulario pfParaCrudModelView) {
		// With a null list or no usable entry all three fields are cleared.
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
	 * StringUtils.leftPad never shortens: a number already 7 or more characters long is returned
	 * as is.
	 */
	private String completaCaracteresNrCarteiraTrabalho(String nrCarteiraTrabalho) {
		return StringUtils.leftPad(nrCarteiraTrabalho, 7, "0");
	}

	private String completaCaracteresNrCarteiraTrabalhoSerie(String nrCarteiraTrabalhoSerie) {
		return StringUtils.leftPad(nrCarteiraTrabalhoSerie, 5, "0");
	}


	/**
	 * True when at least one entry is not marked DELETE and has a non-empty address; a null list
	 * counts as none.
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
	 * Same rule as the email check, applied to phone numbers; the result decides between clearing
	 * and rebuilding the phone fields.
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
}

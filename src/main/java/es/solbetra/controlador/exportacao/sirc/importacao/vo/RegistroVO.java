/*
 * Builds one flat display row for the SIRC screens from a public person, a SIRC consultation, or
 * both. Dates become dd/MM/yyyy strings and enum values become their constant names. Each
 * constructor calls the two copy helpers in its own order. copiarConsulta always writes situacao,
 * and copiarPessoaPublica never does, so the final text depends on the constructor and on which
 * source is present.
 */
package es.solbetra.controlador.exportacao.sirc.importacao.vo;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.exportacao.sirc.SrhSircConsultaPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

/**
 * Linha das telas do SIRC: a pessoa pública (quando localizada) e o retorno do batimento do SIRC
 * (documento, indicador, óbito e registro em cartório).
 */
public class RegistroVO {
	private Integer idSircConsultaPessoaPublica;
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private String cpf;
	private String tipoPessoaPublica;
	private String tipoDocumento;
	private String nuDoc;
	private String tipoBatimento;
	private Integer indBatimento;
	/**
	 * The four date fields hold text that formatar has already formatted, not Date values, so they
	 * can go straight to a screen.
	 */
	private String dataConsulta;
	private String dataObito;
	private String dataRegistro;
	private String dataInsercao;
	private Integer tipoIdCart;
	private String idCart;
	private String nuLivroSisobi;
	private String nuFolhaSisobi;
	private String nuTermoSisobi;
	/**
	 * The status text shown on the row. Its value is one of the three literals set below.
	 */
	private String situacao;

	/**
	 * Situação da pessoa pública: a consulta mais recente com óbito, quando há.
	 */
	public RegistroVO(SrhPessoaPublicaModel srhPessoaPublicaModel, SrhSircConsultaPessoaPublicaModel srhSircConsultaPessoaPublicaModel) {
		// The person is copied first and without a null check, so a null person throws a
		// NullPointerException inside copiarPessoaPublica.
		copiarPessoaPublica(srhPessoaPublicaModel);
		if (srhSircConsultaPessoaPublicaModel != null) {
			copiarConsulta(srhSircConsultaPessoaPublicaModel);
		} else {
			// With no consultation, every consultation field stays null and only the person's data
			// and this status are filled.
			this.situacao = "Sem registro de óbito";
		}
	}

	/**
	 * Registro de uma importação: o retorno do SIRC e a pessoa pública vinculada, se localizada.
	 */
	public RegistroVO(SrhSircConsultaPessoaPublicaModel consulta) {
		// The consultation is dereferenced right away, so it must not be null. This call also sets
		// situacao from the date of death.
		copiarConsulta(consulta);
		// The person's data is copied only if the consultation has a linked person.
		// copiarPessoaPublica leaves situacao alone, so the consultation's status is kept.
		if (consulta.getPessoaPublica() != null) {
			copiarPessoaPublica(consulta.getPessoaPublica());
		} else {
			// This overrides the death-based status set by copiarConsulta, but only when no person
			// is linked.
			this.situacao = "Pessoa pública não localizada";
		}
	}

	private void copiarPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.idPessoaPublica = pessoaPublica.getIdPessoaPublica();
		this.matricula = pessoaPublica.getMatricula();
		if (pessoaPublica.getTipoPessoaPublica() != null) {
			// The type is kept as the enum constant's name; a null type leaves the field null.
			this.tipoPessoaPublica = pessoaPublica.getTipoPessoaPublica().name();
		}
		// The name and CPF come from the physical person, so both stay null when the public person
		// has none.
		if (pessoaPublica.getPessoaFisica() != null) {
			this.nome = pessoaPublica.getPessoaFisica().getNome();
			this.cpf = pessoaPublica.getPessoaFisica().getCpf();
		}
	}

	private void copiarConsulta(SrhSircConsultaPessoaPublicaModel consulta) {
		this.idSircConsultaPessoaPublica = consulta.getIdSircConsultaPessoaPublica();
		// The document type is stored as its constant name, or null when it is absent.
		this.tipoDocumento = consulta.getTpDocExportacaoSirc() == null ? null : consulta.getTpDocExportacaoSirc().name();
		this.nuDoc = consulta.getNuDoc();
		this.tipoBatimento = consulta.getTipoBatimento();
		this.indBatimento = consulta.getIndBatimento();
		// Each date goes through formatar, so a null date gives a null string instead of an
		// exception.
		this.dataConsulta = formatar(consulta.getDataConsulta());
		this.dataObito = formatar(consulta.getDataObito());
		this.dataRegistro = formatar(consulta.getDataRegistro());
		this.dataInsercao = formatar(consulta.getDataInsercao());
		this.tipoIdCart = consulta.getTipoIdCart();
		this.idCart = consulta.getIdCart();
		this.nuLivroSisobi = consulta.getNuLivroSisobi();
		this.nuFolhaSisobi = consulta.getNuFolhaSisobi();
		this.nuTermoSisobi = consulta.getNuTermoSisobi();
		// The status depends only on whether the raw date of death is set, not on the batimento
		// indicator or the registry fields.
		this.situacao = consulta.getDataObito() != null ? "Óbito registrado" : "Sem registro de óbito";
	}

	/**
	 * This returns null for a null date; otherwise the date becomes two-digit day, two-digit month
	 * and four-digit year, separated by slashes.
	 */
	private static String formatar(java.util.Date data) {
		return data == null ? null : TreatDate.formatar(data, "dd/MM/yyyy");
	}

	public Integer getIdSircConsultaPessoaPublica() {
		return idSircConsultaPessoaPublica;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getCpf() {
		return cpf;
	}

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public String getNuDoc() {
		return nuDoc;
	}

	public String getTipoBatimento() {
		return tipoBatimento;
	}

	public Integer getIndBatimento() {
		return indBatimento;
	}

	public String getDataConsulta() {
		return dataConsulta;
	}

	public String getDataObito() {
		return dataObito;
	}

	public String getDataRegistro() {
		return dataRegistro;
	}

	public String getDataInsercao() {
		return dataInsercao;
	}

	public Integer getTipoIdCart() {
		return tipoIdCart;
	}

	public String getIdCart() {
		return idCart;
	}

	public String getNuLivroSisobi() {
		return nuLivroSisobi;
	}

	public String getNuFolhaSisobi() {
		return nuFolhaSisobi;
	}

	public String getNuTermoSisobi() {
		return nuTermoSisobi;
	}

	public String getSituacao() {
		return situacao;
	}
}

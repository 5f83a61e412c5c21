/*
 * Links a servidor to one SrhConfiguracaoLicencaPremioEmLoteModel and stores, per link, the flag
 * ajusteLeiCongelamento. The shape matches the avanço salarial link: the servidor, the
 * configuration and the flag are all set through setters. Only the configuration and the flag can
 * be read back, since the servidor relation has no getter. Both relations load lazily, so the
 * configuration's data is fetched on first access while the session is open.
 */
package es.solbetra.model.pessoa.publica;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PESSOAPUBLICACONFIGURACAOLICENCAPREMIOEMLOTE database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICACONFIGURACAOLICENCAPREMIOEMLOTE")
public class SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns the id, counting up in memory from the largest value
	 * in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel", strategy = "increment")
	private Integer idPessoaPublicaConfiguracaoLicencaPremioEmLote;

	/**
	 * Lazy link through IDCONFIGURACAOLICENCAPREMIOEMLOTE. Reading it outside an open session
	 * fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOLICENCAPREMIOEMLOTE")
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;

	/**
	 * Primitive, so it defaults to false on a new object. It is exposed as
	 * isAjusteLeiCongelamento, unlike getAjusteLeiCongelamento on the avanço salarial link, and
	 * code that handles both must use the matching name.
	 */
	private boolean ajusteLeiCongelamento;

	/**
	 * Typed as SrhServidorModel although the column is IDPESSOAPUBLICA, so only that type can be
	 * attached.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhServidorModel pessoaPublica;

	public void setPessoaPublica(SrhServidorModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhConfiguracaoLicencaPremioEmLoteModel getConfiguracaoLicencaPremioEmLote() {
		return configuracaoLicencaPremioEmLote;
	}

	public boolean isAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setAjusteLeiCongelamento(boolean ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}

	public Integer getIdPessoaPublicaConfiguracaoLicencaPremioEmLote() {
		return idPessoaPublicaConfiguracaoLicencaPremioEmLote;
	}

	public void setIdPessoaPublicaConfiguracaoLicencaPremioEmLote(Integer idPessoaPublicaConfiguracaoLicencaPremioEmLote) {
		this.idPessoaPublicaConfiguracaoLicencaPremioEmLote = idPessoaPublicaConfiguracaoLicencaPremioEmLote;
	}
}

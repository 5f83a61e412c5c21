/*
 * Links a servidor to one SrhConfiguracaoAvancoSalarialModel and stores, per link, the flag
 * ajusteLeiCongelamento. The class holds no logic. A link is built with the setters for the
 * servidor, the configuration and the flag, and is read back through the configuration and flag
 * getters. The servidor can be set but has no getter here, so it is reachable only through queries
 * on the mapped field.
 */
package es.solbetra.model.pessoa.publica;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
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
 * The persistent class for the SRH_PESSOAPUBLICACONFIGURACAOAVANCOSALARIAL database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICACONFIGURACAOAVANCOSALARIAL")
public class SrhPessoaPublicaConfiguracaoAvancoSalarialModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns the id, counting up in memory from the largest
	 * existing value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaConfiguracaoAvancoSalarialModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaConfiguracaoAvancoSalarialModel", strategy = "increment")
	private Integer idPessoaPublicaConfiguracaoAvancoSalarial;

	/**
	 * Lazy link through IDCONFIGURACAOAVANCOSALARIAL. Its data loads on first access inside an
	 * open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOAVANCOSALARIAL")
	private SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial;

	/**
	 * A primitive boolean, so a new link starts as false until setAjusteLeiCongelamento is called.
	 * Its getter is getAjusteLeiCongelamento, while the lote licence link names the same flag
	 * isAjusteLeiCongelamento.
	 */
	private boolean ajusteLeiCongelamento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhServidorModel pessoaPublica;

	public void setPessoaPublica(SrhServidorModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhConfiguracaoAvancoSalarialModel getConfiguracaoAvancoSalarial() {
		return configuracaoAvancoSalarial;
	}

	public boolean getAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	public void setConfiguracaoAvancoSalarial(SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial) {
		this.configuracaoAvancoSalarial = configuracaoAvancoSalarial;
	}

	public void setAjusteLeiCongelamento(boolean ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}

	public Integer getIdPessoaPublicaConfiguracaoAvancoSalarial() {
		return idPessoaPublicaConfiguracaoAvancoSalarial;
	}

	public void setIdPessoaPublicaConfiguracaoAvancoSalarial(Integer idPessoaPublicaConfiguracaoAvancoSalarial) {
		this.idPessoaPublicaConfiguracaoAvancoSalarial = idPessoaPublicaConfiguracaoAvancoSalarial;
	}
}

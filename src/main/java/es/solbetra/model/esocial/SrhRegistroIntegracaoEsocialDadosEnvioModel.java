/*
 * Holds the payload of one non-periodic eSocial send as a JSON string, kept apart from
 * SrhRegistroIntegracaoEsocialModel. That record points here through IDDADOSENVIO and loads this
 * row lazily, so the text is not read until getDadosEnvio is used.
 */
package es.solbetra.model.esocial;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REGISTROINTEGRACAOESOCIALDADOSENVIO database table.
 */
@Entity
@Table(name = "SRH_REGISTROINTEGRACAOESOCIALDADOSENVIO")
public class SrhRegistroIntegracaoEsocialDadosEnvioModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRegistroIntegracaoEsocialDadosEnvioModel")
	@GenericGenerator(name = "inc_SrhRegistroIntegracaoEsocialDadosEnvioModel", strategy = "increment")
	private Integer idRegistroIntegracaoEsocialDadosEnvio;

	/**
	 * The TEXT column type applies when Hibernate generates the schema, lifting the default
	 * 255-character length of plain String columns.
	 */
	@javax.persistence.Column(columnDefinition = "TEXT")
	private String informacoesJson;

	public String getInformacoesJson() {
		return informacoesJson;
	}

	public Integer getIdRegistroIntegracaoEsocialDadosEnvio() {
		return idRegistroIntegracaoEsocialDadosEnvio;
	}

	public void setIdRegistroIntegracaoEsocialDadosEnvio(Integer idRegistroIntegracaoEsocialDadosEnvio) {
		this.idRegistroIntegracaoEsocialDadosEnvio = idRegistroIntegracaoEsocialDadosEnvio;
	}

	public void setInformacoesJson(String informacoesJson) {
		this.informacoesJson = informacoesJson;
	}
}

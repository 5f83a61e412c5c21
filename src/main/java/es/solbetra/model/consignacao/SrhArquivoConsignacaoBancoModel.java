package es.solbetra.model.consignacao;

import es.solbetra.model.SrhCompetenciaModel;
import es.model.sgpm.model.BancoModel;
import es.solbetra.model.BaseSrhModel;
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
 * The persistent class for the SRH_ARQUIVOCONSIGNACAOBANCO database table.
 */
@Entity
@Table(name = "SRH_ARQUIVOCONSIGNACAOBANCO")
public class SrhArquivoConsignacaoBancoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhArquivoConsignacaoBancoModel")
	@GenericGenerator(name = "inc_SrhArquivoConsignacaoBancoModel", strategy = "increment")
	private Integer idArquivoConsignacaoBanco;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODBANCO")
	private BancoModel banco;

	public BancoModel getBanco() {
		return banco;
	}

	public Integer getIdArquivoConsignacaoBanco() {
		return idArquivoConsignacaoBanco;
	}

	public void setIdArquivoConsignacaoBanco(Integer idArquivoConsignacaoBanco) {
		this.idArquivoConsignacaoBanco = idArquivoConsignacaoBanco;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setBanco(BancoModel banco) {
		this.banco = banco;
	}
}

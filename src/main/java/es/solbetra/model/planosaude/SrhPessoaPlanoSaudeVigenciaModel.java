package es.solbetra.model.planosaude;

import es.base.TpActionType;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Date;

public class SrhPessoaPlanoSaudeVigenciaModel {
	private SrhPlanoSaudeModel planoDeSaude;
	private Date dataInicio;
	private Date dataFinal;
	private TpActionType tpAction;
	private Integer idPessoaPlanoSaudeVigencia;
	private SrhPessoaPublicaModel pessoaPublicaPlano;
	private SrhPessoaFamiliaModel dependentePlano;

	public SrhPlanoSaudeModel getPlanoDeSaude() {
		return planoDeSaude;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFinal() {
		return dataFinal;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public void setPessoaPublicaPlano(SrhPessoaPublicaModel pessoaPublicaPlano) {
		this.pessoaPublicaPlano = pessoaPublicaPlano;
	}

	public Integer getIdPessoaPlanoSaudeVigencia() {
		return idPessoaPlanoSaudeVigencia;
	}

	public void setPlanoDeSaude(SrhPlanoSaudeModel planoDeSaude) {
		this.planoDeSaude = planoDeSaude;
	}

	public void setDependentePlano(SrhPessoaFamiliaModel dependentePlano) {
		this.dependentePlano = dependentePlano;
	}

	public SrhPessoaPublicaModel getPessoaPublicaPlano() {
		return pessoaPublicaPlano;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

	public void setIdPessoaPlanoSaudeVigencia(Integer idPessoaPlanoSaudeVigencia) {
		this.idPessoaPlanoSaudeVigencia = idPessoaPlanoSaudeVigencia;
	}

	public void setTpAction(TpActionType tpAction) {
		this.tpAction = tpAction;
	}
}

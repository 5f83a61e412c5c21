/*
 * Form of the salary-advance screen: the chosen registration, the consistency type, the
 * configuration to apply and the rows built as AvancoSalarialModelView. Only the row list and an
 * Arquivo can be set from outside.
 */
package es.solbetra.controlador.cadastro.avancosalarial;

import es.brucutu.model.Arquivo;
import es.solbetra.types.TpConsistenciaAvancoSalarialType;
import java.util.List;

public class FormularioAvancoSalarialModelView {
	private Integer idPessoaPublica;
	private TpConsistenciaAvancoSalarialType tipoConsistencia;
	/**
	 * May be replaced as a whole through setPessoasParaAvancoSalarial.
	 */
	private List<AvancoSalarialModelView> pessoasParaAvancoSalarial;
	private Integer idConfiguracaoAvancaoSalarial;
	private Arquivo arquivo;

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public TpConsistenciaAvancoSalarialType getTipoConsistencia() {
		return tipoConsistencia;
	}

	public List<AvancoSalarialModelView> getPessoasParaAvancoSalarial() {
		return pessoasParaAvancoSalarial;
	}

	public Integer getIdConfiguracaoAvancaoSalarial() {
		return idConfiguracaoAvancaoSalarial;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}

	public void setPessoasParaAvancoSalarial(List<AvancoSalarialModelView> pessoasParaAvancoSalarial) {
		this.pessoasParaAvancoSalarial = pessoasParaAvancoSalarial;
	}
}

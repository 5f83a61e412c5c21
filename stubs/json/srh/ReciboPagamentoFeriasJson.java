package json.srh;

/**
 * Stand-in for outside code (json.srh, the portal's and mobile app's answers): one vacation pay
 * receipt offered for download (its calculation, entity, registration and month).
 */
public class ReciboPagamentoFeriasJson {
	private Integer idCalculo;
	private String entidade;
	private Integer matricula;
	private String competencia;

	public void setIdCalculo(Integer idCalculo) {
		this.idCalculo = idCalculo;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setCompetencia(String competencia) {
		this.competencia = competencia;
	}
}

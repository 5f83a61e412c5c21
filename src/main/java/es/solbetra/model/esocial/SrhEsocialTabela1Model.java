package es.solbetra.model.esocial;

public class SrhEsocialTabela1Model {
	private Integer idEsocialTbl1;
	private String codigo;
	private String descricao;

	public Integer getIdEsocialTbl1() {
		return idEsocialTbl1;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setIdEsocialTbl1(Integer idEsocialTbl1) {
		this.idEsocialTbl1 = idEsocialTbl1;
	}

	public String getDescricao() {
		return descricao;
	}
}

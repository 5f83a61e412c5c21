package es.solbetra.controlador.remessa.dirfesocial.dto;

public class RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO {
	private Object nomeEmpresa;
	private Object cnpj;

	public Object getNomeEmpresa() {
		return nomeEmpresa;
	}

	public Object getCnpj() {
		return cnpj;
	}

	public void setCnpj(Object cnpj) {
		this.cnpj = cnpj;
	}

	public void setNomeEmpresa(Object nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}
}

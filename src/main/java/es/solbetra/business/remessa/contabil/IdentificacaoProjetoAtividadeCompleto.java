package es.solbetra.business.remessa.contabil;

import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55UnidadeModel;

public class IdentificacaoProjetoAtividadeCompleto {
	private Object identificacaoProjetoAtividade;

	public Object getIdentificacaoProjetoAtividade() {
		return identificacaoProjetoAtividade;
	}

	public IdentificacaoProjetoAtividadeCompleto(Scp55UnidadeModel scp55UnidadeModel, FuncaoModel funcaoModel, SubFuncaoModel subFuncaoModel, Scp55PpaProgramaModel scp55PpaProgramaModel, Scp55ProjetoAtividadeModel scp55ProjetoAtividadeModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
